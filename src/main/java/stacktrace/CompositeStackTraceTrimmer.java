package stacktrace;

import trimming.FallbackTrimmer;

/**
 * A composite implementation of a {@link StackTraceTrimmer}.
 * 
 * Provided trimmers will be used in iteration order to reduce the size of the
 * given stack trace. If the stack trace remains larger than 1024 elements
 * after all trimmers have been executed, a {@link FallbackTrimmer} will be
 * used.
 * 
 * Does nothing if the given stack trace has no more than 1024 elements.
 */
public class CompositeStackTraceTrimmer implements StackTraceTrimmer {

	public final StackTraceTrimmer[] trimmers;
	public final FallbackTrimmer fallback;

	/**
	 * Initialises the {@link FallbackTrimmer} instance with the given size as
	 * well as the provided trimmers instances to be used in specified order.
	 * 
	 * @param size     size handed to the fallback trimmer
	 * @param trimmers collection of trimmers to be used in the same order as they
	 *                 are provided to this constructor
	 */
	public CompositeStackTraceTrimmer(int size, StackTraceTrimmer... trimmers) {
		// The varargs array is stored, not copied, so later changes to it change the trimmer
		// order.
		this.trimmers = trimmers;
		fallback = new FallbackTrimmer(size);
	}

	@Override
	public StackTraceElement[] trim(StackTraceElement[] trace) {
		// The limit of 1024 is fixed here, independent of the size given to the fallback.
		if (trace.length <= 1024)
			return trace;

		var newTrace = trace;

		for (var trimmer : trimmers) {
			// Stop early once a trimmer brings the trace to 1024 elements or fewer.
			if (newTrace.length <= 1024)
				break;

			newTrace = trimmer.trim(newTrace);
		}

		// The fallback runs only if the trace is still too long, including when no trimmers were
		// given.
		if (newTrace.length > 1024)
			newTrace = fallback.trim(newTrace);

		return newTrace;
	}
}
