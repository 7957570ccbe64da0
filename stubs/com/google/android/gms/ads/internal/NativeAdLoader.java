// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

/** A native ad loader: a load hands an ad to the listener on the main thread only when AdRequest.fill is set. */
public class NativeAdLoader {
    public final NativeAdListener listener;

    public NativeAdLoader(NativeAdListener listener) {
        this.listener = listener;
    }

    public void load(AdRequestParcel request) {
        if (!AdRequest.fill) return;
        NativeAd nativeAd = new NativeAd("Test ad", "A test native ad.", "Install",
                new NativeAdImage(new ColorDrawable(Color.BLUE), null));
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(nativeAd));
    }
}
