/*
 * Runnable that gives a callback a fallback item for a package that could not be looked up. The
 * package name serves as both label and name, and the icon is the default from AppUtils.
 */
package app.cache;

import app.model.NamedIconItem;

import functional.Consumer;

public final class DeliverPlaceholderInfo implements Runnable {
    public final Consumer callback;
    public final String packageName;

    @Override
    public final void run() {
        callback.accept(new NamedIconItem(packageName, packageName, AppUtils.getAppIcon(), 0L));
    }

    public DeliverPlaceholderInfo(Consumer callback, String packageName) {
        this.callback = callback;
        this.packageName = packageName;
    }
}
