// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.internal.NativeAdImage;

/** A native ad: headline, body, call to action and icon. */
public class NativeAd {
    public final String headline;
    public final String body;
    public final String callToAction;
    public final NativeAdImage icon;

    public NativeAd(String headline, String body, String callToAction, NativeAdImage icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public NativeAdImage getIcon() {
        return icon;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
