package com.melnevio.shareapp.ads;

import android.app.Activity;

import androidx.fragment.app.v_2;

import com.melnevio.shareapp.R;

/**
 * Updates the shared interstitial state as the shown ad changes, then resumes the caller's flow.
 */
public class InterstitialCallback extends v_2 {
    public final AdCallback callback;
    public final Activity activity;

    public InterstitialCallback(AdCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void o() {
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        // Set the ad reference to null to avoid showing the ad a second time.
        InterstitialAdManager.isShowing = false;
        InterstitialAdManager.interstitialAd = null;
        // Blocks interstitials for 30 s. Removing the pending reset first restarts the window
        // instead of stacking resets.
        InterstitialAdManager.showCount = 0;
        InterstitialAdManager.handler.removeCallbacks(InterstitialAdManager.resetFlagTask);
        InterstitialAdManager.handler.postDelayed(InterstitialAdManager.resetFlagTask, 30000);
        // Preloads the next interstitial with no callback.
        InterstitialAdManager.loadAd(activity, null);
        if (callback != null) callback.onComplete();
    }

    @Override
    public void p(c4.a_2 adError) {
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.isShowing = false;
        if (callback != null)
            callback.onComplete();
    }

    @Override
    public void q() {
        // While true, loadAd and showAd both return without acting.
        InterstitialAdManager.isShowing = true;
    }
}
