package stacktrace;

/**
 * Interface used for trimming stack traces.
 */
public interface StackTraceTrimmer {
	/**
	 * Trims a stack trace if it meets the provided requirements.
	 * 
	 * @param trace stack trace to be trimmed, if needed
	 * @return new shorter trace if requirements were met; otherwise, returns the
	 *         same provided instance of the stack trace
	 */
	StackTraceElement[] trim(StackTraceElement[] trace);
}
