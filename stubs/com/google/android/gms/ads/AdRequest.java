// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.AdRequestParcel;

/**
 * An ad request.
 * fill is the stand-in's one switch: false (the default) makes every load answer "no fill";
 * only a test's own call sets it true, and then loads deliver an ad.
 */
public class AdRequest {
    public static boolean fill = false;

    public final AdRequestParcel parcel;

    public AdRequest(Builder builder) {
        this.parcel = new AdRequestParcel();
    }

    public static class Builder {
    }
}
