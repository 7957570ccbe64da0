// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

/** An ad size. */
public class AdSizeParcel {
    public static AdSizeParcel appOpen() {
        return new AdSizeParcel();
    }
}
