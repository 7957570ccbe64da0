// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.nativead.NativeAd;

/** A native ad listener; this base one takes no ads. */
public class NativeAdListener {
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }
}
