// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

import android.util.Log;

/** Logging. */
public class AdsLog {
    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void remoteCallFailed(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
