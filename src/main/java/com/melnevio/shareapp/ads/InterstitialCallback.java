/*
 * Full screen callback for one interstitial show, which updates InterstitialAdManager's static
 * state. When the ad appears it sets isShowing. On dismissal it clears the ad, blocks further
 * shows for 30 s through showCount and resetFlagTask, preloads the next ad and then completes the
 * caller's callback. On a show failure it clears only the ad and the flag before completing.
 */
package com.melnevio.shareapp.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.melnevio.shareapp.R;

public class InterstitialCallback extends FullScreenContentCallback {
    public final AdCallback callback;
    public final Activity activity;

    public InterstitialCallback(AdCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        // Set the ad reference to null to avoid showing the ad a second time.
        InterstitialAdManager.isShowing = false;
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.showCount = 0;
        // Removing the task before posting it leaves a single pending reset, so the 30 s window
        // restarts from this dismissal.
        InterstitialAdManager.handler.removeCallbacks(InterstitialAdManager.resetFlagTask);
        InterstitialAdManager.handler.postDelayed(InterstitialAdManager.resetFlagTask, 30000);
        // The preload passes no callback, and loadAd skips it if another load is already running.
        InterstitialAdManager.loadAd(activity, null);
        if (callback != null) callback.onComplete();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.isShowing = false;
        if (callback != null)
            callback.onComplete();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialAdManager.isShowing = true;
    }
}
