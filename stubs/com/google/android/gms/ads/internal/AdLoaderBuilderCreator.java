// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

import android.content.Context;

/** Builds a native ad loader builder. */
public class AdLoaderBuilderCreator {
    public AdLoaderBuilderCreator(ClientApi clientApi, Context context, String adUnitId, AdapterCreator adapterCreator) {
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilder();
    }
}
