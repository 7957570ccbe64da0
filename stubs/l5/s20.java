// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package l5;

import android.util.Log;

/** Logging. */
public class s20 {
    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void i(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
