package app.crash;

import c4.DefaultConstructorMarker;

import y9.Delay;
import y9.MainCoroutineDispatcher;

public abstract class BaseCrashHandler extends MainCoroutineDispatcher implements Delay {
    // constructor variant taking only a marker argument
    public BaseCrashHandler(DefaultConstructorMarker marker) {

    }

    /**
     * Like the marker variant, this constructor sets no state.
     */
    public BaseCrashHandler() {

    }
}
