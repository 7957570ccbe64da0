/*
 * Tests CompositeStackTraceTrimmer, which passes a stack trace through its trimmers in turn until
 * the trace is short enough, and otherwise cuts it to the size given first. trace builds n
 * distinct frames, and DROP_600 removes the last 600.
 */
package stacktrace;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class CompositeStackTraceTrimmerTest {
    private static StackTraceElement[] trace(int size) {
        StackTraceElement[] trace = new StackTraceElement[size];
        for (int i = 0; i < size; i++) {
            trace[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        }
        return trace;
    }

    /**
     * Arrays.copyOf throws on a negative length, so this trimmer needs at least 600 frames.
     */
    private static final StackTraceTrimmer DROP_600 = t -> Arrays.copyOf(t, t.length - 600);

    @Test
    public void trimmersChainInOrderAndStopOnceUnderLimit() {
        StackTraceTrimmer never = t -> {
            throw new AssertionError("called after the trace was short enough");
        };
        // 2000 frames become 1400 and then 800. 800 is at or under the 1024 limit, so the third
        // trimmer never runs.
        StackTraceElement[] trimmed = new CompositeStackTraceTrimmer(10, DROP_600, DROP_600, never).trim(trace(2000));
        assertArrayEquals(trace(800), trimmed);
    }

    @Test
    public void shortTraceStaysAndLongOneFallsBackToSize() {
        // 1024 frames are already within the limit and come back as the same array. For 3000
        // frames, DROP_600 leaves 2400, still over 1024, so the trace falls back to its first 50
        // frames. With no trimmers, 1025 frames do the same.
        StackTraceElement[] small = trace(1024);
        assertSame(small, new CompositeStackTraceTrimmer(10, DROP_600).trim(small));
        assertArrayEquals(trace(50), new CompositeStackTraceTrimmer(50, DROP_600).trim(trace(3000)));
        assertArrayEquals(trace(50), new CompositeStackTraceTrimmer(50).trim(trace(1025)));
    }
}
