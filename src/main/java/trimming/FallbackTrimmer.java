package trimming;

import java.util.Arrays;

import stacktrace.StackTraceTrimmer;

/** Keeps the top frames of a trace, at most size of them. */
public class FallbackTrimmer implements StackTraceTrimmer {
    public final int size;

    public FallbackTrimmer(int size) {
        this.size = size;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] trace) {
        return trace.length <= size ? trace : Arrays.copyOf(trace, size);
    }
}
