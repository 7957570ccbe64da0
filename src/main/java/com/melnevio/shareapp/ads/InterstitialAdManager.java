/*
 * Keeps one interstitial ad in static fields, together with loading and showing flags and a
 * counter that gates showing. loadAd requests a new ad only when nothing is loading or on screen
 * and the cached ad is missing or over 4 h old; otherwise the callback completes at once. showAd
 * puts up a non-cancelable loading dialog and, 1.5 s later, hands off to DelayedAdTask, which
 * shows the ad with InterstitialCallback. After a dismissal, showCount stays at 0 for 30 s until
 * ResetAdFlagTask sets it back to 1.
 */
package com.melnevio.shareapp.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.melnevio.shareapp.R;

import java.util.Date;

import activities.BaseActivity;

public class InterstitialAdManager {
    public static InterstitialAd interstitialAd = null;
    public static boolean isLoading = false;
    public static boolean isShowing = false;
    /**
     * 1 allows a show and 0 blocks it. The dismissal handlers set it to 0, and resetFlagTask sets
     * it back to 1.
     */
    public static int showCount = 1;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Runnable resetFlagTask = ResetAdFlagTask.INSTANCE;

    public static long loadTime;

    public static boolean isAdExpired() {
        // 14,400,000 ms = 4 h. An ad loaded 4 h and 1 ms ago is expired, and a loadTime of 0
        // counts as expired.
        return (new Date().getTime() - loadTime) > 14400000;
    }

    public static void loadAd(Context context, AdCallback callback) {
        // Do not load ad if there is an unused ad or one is already loading; the callback, if
        // any, then completes at once.
        if (isLoading || isShowing) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        } else if (interstitialAd == null || isAdExpired()) {
            interstitialAd = null;
            // isLoading blocks further requests until one of the two load callbacks clears it.
            isLoading = true;
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            InterstitialAd.load(
                    context,
                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstitialAd = null;
                            isLoading = false;
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                            isLoading = false;
                            loadTime = (new Date()).getTime();
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }
                    });
        } else if (callback != null) {
            callback.onComplete();
        }
    }

    public static void showAd(BaseActivity activity, AdCallback callback) {

        // Any blocking condition skips the ad and completes the callback directly, so callback
        // must not be null.
        if (isLoading || isShowing || showCount == 0 || interstitialAd == null || isAdExpired()) {
            callback.onComplete();
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.AdsLoading);
        dialog.setContentView(R.layout.dialog_load_ads);
        dialog.setCancelable(false);
        dialog.show();
        // The 1500 ms delay keeps the dialog visible before DelayedAdTask kind 0 dismisses it and
        // shows the ad.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(dialog, activity, callback, 0), 1500);
    }
}
