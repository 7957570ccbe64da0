// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.nativead.NativeAd;

/** Hands each loaded native ad to the app's listener. */
public class NativeAdListenerAdapter extends NativeAdListener {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdListenerAdapter(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        listener.onNativeAdLoaded(nativeAd);
    }
}
