package tasks;

import app.cache.AppUtils;
import app.model.NamedIconIntItem;

import functional.Consumer;

/**
 * kind picks the body, as in DelayedAdTask; only kind 4 is used: the callback gets a placeholder for
 * a package that could not be found, named after the package and with the generic icon.
 */
public final class ErrorResultRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public ErrorResultRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Consumer callback = (Consumer) first;
        String packageName = (String) second;
        callback.accept(new NamedIconIntItem(packageName, packageName, AppUtils.getAppIcon(), 0));
    }
}
