// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

import android.content.Context;

/** Builds an app open ad manager. */
public class AppOpenAdManagerCreator {
    public AppOpenAdManagerCreator(ClientApi clientApi, Context context, AdSizeParcel adSize, String adUnitId, AdapterCreator adapterCreator) {
    }

    public Object create(Context context, boolean remote) {
        return new AdManager();
    }
}
