package app.cache;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import app.model.AppItem;
import app.model.NamedIconItem;

import com.melnevio.shareapp.App;

import functional.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppInfoCache {
    public static AppInfoCache instance;
    /**
     * Bound to the main looper, so posted deliveries run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Map<String, NamedIconItem> cache = new HashMap<>();

    /**
     * Created on first call and reused afterwards; the null check is not synchronized.
     */
    public static AppInfoCache getInstance() {
        if (instance == null)
            instance = new AppInfoCache();
        return instance;
    }

    public void getListApp(Consumer callback) {
        getList(callback, 0);
    }

    /**
     * User apps, updated system apps included.
     */
    public void getListInstalledApps(Consumer callback) {
        getList(callback, 1);
    }

    public void getListSystemApps(Consumer callback) {
        getList(callback, 2);
    }

    /**
     * Runs on the caller's thread and delivers the list on the handler. Type 0 keeps every app,
     * 1 the user apps, 2 the others.
     */
    public void getList(Consumer callback, int type) {
        PackageManager pm = App.instance.getPackageManager();
        ArrayList<AppItem> list = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            int flags = info.applicationInfo.flags;
            boolean user = (flags & ApplicationInfo.FLAG_SYSTEM) == 0 || (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
            if (type == 0 || user == (type == 1)) {
                list.add(new AppItem(info.packageName, pm.getApplicationLabel(info.applicationInfo).toString(), info.firstInstallTime));
            }
        }
        handler.post(() -> callback.accept(list));
    }

    /**
     * Delivers the package's name and icon on the handler, loading them off the main thread on
     * first use; a package that is gone gets the placeholder.
     */
    public void getAppInfo(String packageName, Consumer callback) {
        if (cache.containsKey(packageName)) {
            handler.post(new DeliverCachedInfo(this, callback, packageName));
            return;
        }
        new Thread(() -> {
            PackageManager pm = App.instance.getPackageManager();
            try {
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                NamedIconItem item = new NamedIconItem(pm.getApplicationLabel(info).toString(), packageName, pm.getApplicationIcon(info), 0L);
                // The map is only touched on the handler's thread.
                handler.post(() -> cache.put(packageName, item));
                handler.post(new DeliverCachedInfo(this, callback, packageName));
            } catch (PackageManager.NameNotFoundException e) {
                handler.post(new DeliverPlaceholderInfo(callback, packageName));
            }
        }).start();
    }
}
