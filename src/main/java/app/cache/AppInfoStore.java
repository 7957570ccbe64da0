/*
 * Holds a per-package map of info items plus a handler, and turns permission names into their
 * display label and description through the PackageManager. LoadAppInfoTask fills the map and
 * posts its results to this handler.
 */
package app.cache;

import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Handler;

import app.model.NamedIconIntItem;

import java.util.HashMap;
import java.util.Map;

public class AppInfoStore {

    public final Handler handler;
    public final Map<String, NamedIconIntItem> infoMap;

    public final String getPermissionLabel(PackageManager pm, String permission) {
        try {
            PermissionInfo permissionInfo = pm.getPermissionInfo(permission, PackageManager.GET_META_DATA);
            return permissionInfo.loadLabel(pm).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public final String getPermissionDescription(PackageManager pm, String permission) {
        try {
            PermissionInfo permissionInfo = pm.getPermissionInfo(permission, PackageManager.GET_META_DATA);
            return permissionInfo.loadDescription(pm).toString();
        } catch (Exception e) {
            // Failures are logged and give an empty string, the same as the label lookup.
            e.printStackTrace();
        }
        return "";
    }

    public AppInfoStore() {
        infoMap = new HashMap<>();
        // The no-argument Handler binds to the looper of the constructing thread, so the store
        // must be built on a thread that has one.
        handler = new Handler();
    }
}
