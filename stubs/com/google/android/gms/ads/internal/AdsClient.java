// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

import android.content.Context;

/** The SDK's client: its API handle, and its initialisation. */
public class AdsClient {
    public static final AdsClient INSTANCE = new AdsClient();

    public final ClientApi clientApi = new ClientApi();

    public void initialize(Context context) {
        FlagRegistry.initialize(context);
    }
}
