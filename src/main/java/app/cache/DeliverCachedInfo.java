/*
 * Runnable posted on the AppInfoCache handler that passes a package's cached item to a callback.
 * The map is read only when the runnable runs.
 */
package app.cache;

import functional.Consumer;

public final class DeliverCachedInfo implements Runnable {
    public final AppInfoCache cache;
    public final Consumer callback;
    public final String packageName;

    @Override
    public final void run() {
        // get gives null if nothing is cached for the package at that moment.
        callback.accept(cache.cache.get(packageName));
    }

    public DeliverCachedInfo(AppInfoCache cache, Consumer callback, String packageName) {
        this.cache = cache;
        this.callback = callback;
        this.packageName = packageName;
    }
}
