/*
 * Checks when CrashHandler looks up its previous handler: at SDK level 26 the first handled
 * exception runs the lookup, which finds nothing on this JVM and leaves _preHandler null; at 25
 * and 28 the field still holds the handler itself afterwards.
 */
package app.crash;

import static org.junit.Assert.*;

import android.os.Build;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    @Test
    public void onApi26TheContextsHandlerLooksForThePreHandler() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        CrashHandler handler = new CrashHandler();
        // The handler is passed as the coroutine context, so the library finds it there and calls
        // its handleException.
        CoroutineExceptionHandlerKt.handleCoroutineException(handler, new IllegalStateException());
        // This JVM's Thread lacks the method: looked up, found absent.
        assertNull(ReflectionHelpers.getField(handler, "_preHandler"));
    }

    @Test
    public void otherLevelsDoNothing() {
        for (int sdk : new int[]{25, 28}) {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            CrashHandler handler = new CrashHandler();
            handler.handleException(handler, new IllegalStateException());
            assertSame(handler, ReflectionHelpers.getField(handler, "_preHandler"));
        }
    }
}
