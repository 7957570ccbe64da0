/*
 * Loads one package's label, icon and count of requested permissions, and stores them in the
 * AppInfoStore map and in the saved-label preferences. It then posts a DelayedAdTask with the
 * callback to the store's handler. A package that cannot be found instead posts an
 * ErrorResultRunnable with the callback and package name. The map write happens on whichever
 * thread runs this task, before anything is posted.
 */
package app.cache;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.melnevio.shareapp.App;
import com.melnevio.shareapp.ads.DelayedAdTask;

import app.model.NamedIconIntItem;

import java.util.Objects;

import tasks.ErrorResultRunnable;

import functional.Consumer;

public final class LoadAppInfoTask implements Runnable {
    public final AppInfoStore infoStore;
    public final String packageName;
    public final Consumer callback;

    @Override
    public final void run() {
        String pkg = this.packageName;
        // Fails fast with a NullPointerException when no store was given, before any lookup.
        Objects.requireNonNull(infoStore);
        PackageManager pm = App.instance.getPackageManager();

        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(pkg, 0);
            CharSequence label = pm.getApplicationLabel(appInfo);
            Drawable icon = pm.getApplicationIcon(pkg);
            PackageInfo pkgInfo = pm.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS);
            String[] permissions = pkgInfo.requestedPermissions;
            // A package that requests no permissions has a null array, so its count is zero.
            int numPacks = permissions != null ? permissions.length : 0;
            String labelText = label.toString();
            NamedIconIntItem item = new NamedIconIntItem(labelText, pkg, icon, numPacks);
            infoStore.infoMap.put(pkg, item);
            String name = label.toString();
            // Keeps the label in preferences so that AppUtils.getString can return it later for
            // this package.
            AppUtils.saveString(pkg, name);
            Handler handler = infoStore.handler;
            Runnable deliverCachedInfo =
                    new DelayedAdTask(infoStore, callback, pkg, 1);
            handler.post(deliverCachedInfo);
        } catch (PackageManager.NameNotFoundException e) {
            // Only a missing package is caught; other exceptions from these lookups leave the task
            // without posting anything.
            Handler handler = infoStore.handler;
            Runnable deliverJustRequestedInfo =
                    new ErrorResultRunnable(callback, pkg, 4);
            handler.post(deliverJustRequestedInfo);
        }

    }

    public LoadAppInfoTask(AppInfoStore infoStore, String packageName, Consumer callback) {
        this.infoStore = infoStore;
        this.packageName = packageName;
        this.callback = callback;
    }
}
