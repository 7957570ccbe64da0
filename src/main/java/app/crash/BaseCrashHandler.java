/*
 * Abstract base that is both a main coroutine dispatcher and a Delay; both constructors do nothing
 * beyond the implicit super call.
 */
package app.crash;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class BaseCrashHandler extends MainCoroutineDispatcher implements Delay {
    // constructor variant taking only a marker argument
    public BaseCrashHandler(DefaultConstructorMarker marker) {

    }

    public BaseCrashHandler() {

    }
}
