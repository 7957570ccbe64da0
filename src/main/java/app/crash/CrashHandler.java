/*
 * Coroutine exception handler that acts only on Android API levels 26 and 27. There it uses
 * reflection to find Thread's static getUncaughtExceptionPreHandler and passes the exception to
 * the handler that method returns. The lookup runs once, and its result is cached in a volatile
 * field whose starting value is the handler itself. On every other API level handleException does
 * nothing.
 */
package app.crash;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CrashHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // still "this" until the pre-handler method was looked up, then the Method or null
    private volatile Object _preHandler = this;

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        int sdk = Build.VERSION.SDK_INT;
        // O is inclusive and P is exclusive, so only SDK 26 and 27 pass this check.
        if (Build.VERSION_CODES.O <= sdk && sdk < Build.VERSION_CODES.P) {
            Object preHandler = _preHandler;
            Method method;
            // The handler itself marks "not looked up yet". Two threads may both run the lookup,
            // but each stores the same kind of result, so the race only repeats work.
            if (preHandler != this) {
                method = (Method) preHandler;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    int modifiers = method.getModifiers();
                    // A method that is non-public or non-static is cached as null. It is then
                    // never retried, and later calls skip the invoke.
                    if (!Modifier.isPublic(modifiers) || !Modifier.isStatic(modifiers)) {
                        method = null;
                    }
                } catch (Throwable e) {
                    method = null;
                }
                _preHandler = method;
            }

            Object handler;
            try {
                handler = method != null ? method.invoke(null) : null;
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Checked reflection failures are rethrown unchecked.
                throw new RuntimeException(e);
            }
            // A null result or an object of any other type is ignored, so the exception is not
            // forwarded.
            if (handler instanceof Thread.UncaughtExceptionHandler) {
                ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), exception);
            }
        }
    }

    public CrashHandler() {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this
        // element when it looks up that key.
        super(CoroutineExceptionHandler.Key);
    }
}
