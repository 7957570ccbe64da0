// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** Carries an app open ad load callback to the ad manager. */
public class AppOpenAdListener {
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final String adUnitId;

    public AppOpenAdListener(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
