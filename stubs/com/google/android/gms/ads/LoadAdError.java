// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads;

/** A load error. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
