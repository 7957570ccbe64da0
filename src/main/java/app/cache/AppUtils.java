/*
 * Static helpers around the package manager and system settings. They keep a shared-preferences
 * store of package labels, check for launch intents and user apps, and start the app-settings or
 * uninstall screens. shareApk shows a progress dialog and runs ApkExtractTask on a new thread. The
 * helpers wrapped in try blocks log failures and return false or do nothing.
 */
package app.cache;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;

import com.melnevio.shareapp.App;
import com.melnevio.shareapp.R;

import androidx.core.content.ContextCompat;

public class AppUtils {
    /**
     * Created when the class first loads, so App.instance must already be set before any member
     * here is used.
     */
    public static final SharedPreferences prefs = App.instance.getSharedPreferences("app_name", Context.MODE_PRIVATE);

    public static Drawable getAppIcon() {
        App app = App.instance;
        return ContextCompat.getDrawable(app, R.drawable.ic_non_launcher);
    }

    public static void saveString(String packageName, String name) {
        prefs.edit().putString(packageName, name).apply();
    }

    public static String getString(String packageName) {
        // Gives an empty string for a package never saved; LoadAppInfoTask saves each label it
        // loads.
        return prefs.getString(packageName, "");
    }

    public static boolean hasLaunchIntent(Activity act, String pkg) {
        try {
            return act.getPackageManager()
                    .getLaunchIntentForPackage(pkg) != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also the result when the lookup throws.
        return false;
    }

    /** True for apps that are not system apps, or are updated system apps. */
    public static boolean isUserApp(Activity act, String pkg) {
        try {
            PackageInfo packageInfo = act.getPackageManager()
                    .getPackageInfo(pkg, 0);
            int flags = packageInfo.applicationInfo.flags;
            // Example: a preinstalled app has FLAG_SYSTEM and counts as a user app only once an
            // update sets FLAG_UPDATED_SYSTEM_APP. AppInfoCache.getList uses the same test for
            // type 1.
            return (flags & ApplicationInfo.FLAG_SYSTEM) == 0 || (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unknown package is logged and treated as not a user app.
        return false;
    }

    public static void openAppSettings(Activity act, String pkg) {
        try {
            act.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", pkg, null)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void uninstallApp(Activity act, String pkg) {
        try {
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", pkg, null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            act.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareApk(final Activity activity, final String packageName) {
        // The dialog is created and shown on the caller's thread before the worker starts;
        // ApkExtractTask receives it to report progress.
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Sharing...");
        dialog.show();

        new Thread(new ApkExtractTask(activity, packageName, dialog)).start();
    }
}
