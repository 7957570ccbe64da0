// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

import android.content.Context;

/** Turns a request into what a loader sends. */
public class RequestConverter {
    public static final RequestConverter INSTANCE = new RequestConverter();

    public AdRequestParcel convert(Context context, AdRequestParcel request) {
        return request;
    }
}
