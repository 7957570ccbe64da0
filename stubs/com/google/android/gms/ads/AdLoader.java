// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.NativeAdLoader;
import com.google.android.gms.ads.internal.RequestConverter;

/** A native ad loader. */
public class AdLoader {
    public final Context context;
    public final NativeAdLoader loader;
    public final RequestConverter converter;

    public AdLoader(Context context, NativeAdLoader loader, RequestConverter converter) {
        this.context = context;
        this.loader = loader;
        this.converter = converter;
    }

    public void loadAd(AdRequest request) {
        loader.load(converter.convert(context, request.parcel));
    }
}
