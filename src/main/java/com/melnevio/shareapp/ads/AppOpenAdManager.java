/*
 * Holds one app open ad in static state, along with the calls that load and show it. loadAd reuses
 * a cached ad that is under 4 h old. Otherwise it clears the cached ad and sends a request, either
 * on a background executor or through a remote ad manager. Paths that send no request call the
 * callback at once, and the load callbacks call it on success or failure. showAd shows the ad only
 * when isAdAvailable is true. Its full screen callback tracks isShowing, drops the ad after a
 * dismissal or a show failure, starts a silent reload after a dismissal, and then completes the
 * caller's callback.
 */
package com.melnevio.shareapp.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import app.cache.LanguageUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.AdManager;
import com.google.android.gms.ads.internal.AdRequestParcel;
import com.google.android.gms.ads.internal.AdSizeParcel;
import com.google.android.gms.ads.internal.AdapterCreator;
import com.google.android.gms.ads.internal.AdsClient;
import com.google.android.gms.ads.internal.AdsExecutors;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.android.gms.ads.internal.AppOpenAdListener;
import com.google.android.gms.ads.internal.AppOpenAdLoadTask;
import com.google.android.gms.ads.internal.AppOpenAdManagerCreator;
import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.ads.internal.ClientFlags;
import com.google.android.gms.ads.internal.Flag;
import com.google.android.gms.ads.internal.FlagRegistry;
import com.google.android.gms.ads.internal.LoadFlags;
import com.google.android.gms.ads.internal.RequestConverter;
import com.google.android.gms.common.internal.Preconditions;
import com.melnevio.shareapp.App;
import com.melnevio.shareapp.R;

import java.util.Date;

public class AppOpenAdManager {

    /**
     * True from the moment the ad's content appears until it is dismissed.
     */
    public static boolean isShowing = false;

    public static AppOpenAd appOpenAd;
    /**
     * 0 until the first successful load, which makes isLoadTimeValid false before any ad exists.
     */
    public static long loadTime = 0;

    public static boolean isLoadTimeValid() {
        long dateDifference = (new Date()).getTime() - loadTime;
        // 14,400,000 ms = 4 h. loadTime 0 makes any ad invalid.
        long numMilliSecondsPerFourHours = 14400000;
        // Example: an ad loaded 3 h ago gives 10,800,000, which passes. One loaded 5 h ago gives
        // 18,000,000, which fails.
        return (dateDifference < numMilliSecondsPerFourHours);
    }

    public static boolean isAdAvailable() {
        // Checking isShowing keeps the same ad from being shown a second time while it is on
        // screen.
        return appOpenAd != null && !isShowing && isLoadTimeValid();
    }


    public static void loadAd(Context context, AdCallback adCallback) {
        // A cached ad that has not expired counts as loaded, so the callback fires immediately and
        // no request is made.
        if (appOpenAd != null && isLoadTimeValid()) {
            if (adCallback != null) {
                adCallback.onComplete();
            }
            return;
        }

        // Clearing the stale ad keeps isAdAvailable false until a new ad arrives.
        appOpenAd = null;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                appOpenAd = null;
                if (adCallback != null) {
                    adCallback.onComplete();
                }
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;

                // isLoadTimeValid reads this timestamp to apply the 4 h expiry.
                loadTime = (new Date()).getTime();
                if (adCallback != null) {
                    adCallback.onComplete();
                }
            }
        };

        // Request the app open ad
        Preconditions.checkNotNull(context, "Context cannot be null.");
        // loadAd must be called on the main thread, and this check runs before any request goes
        // out.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        FlagRegistry.initialize(context);
        // The request moves to the background executor only when both flags are true. The load
        // callback then reports the result, so that path returns without calling adCallback here.
        if ((Boolean) LoadFlags.LOAD_ON_EXECUTOR.get()) {
            Flag flag = FlagRegistry.APP_OPEN_LOAD_ON_EXECUTOR;
            if ((Boolean) ClientFlags.INSTANCE.registry.read(flag)) {
                AdsExecutors.BACKGROUND.execute(new AppOpenAdLoadTask(context, "YOUR_APP_OPEN_AD_UNIT_ID", request, loadCallback));
                return;
            }
        }
        AdRequestParcel requestParcel = request.parcel;
        AdapterCreator adapterCreator = new AdapterCreator();
        RequestConverter converter = RequestConverter.INSTANCE;
        try {
            AdSizeParcel adSize = AdSizeParcel.appOpen();
            ClientApi clientApi = AdsClient.INSTANCE.clientApi;
            // create(context, false) can return null, and that case falls through to the direct
            // callback below.
            AdManager adManager = (AdManager) new AppOpenAdManagerCreator(clientApi, context, adSize, "YOUR_APP_OPEN_AD_UNIT_ID", adapterCreator)
                    .create(context, false);
            if (adManager != null) {
                adManager.setAppOpenAdListener(new AppOpenAdListener(loadCallback, "YOUR_APP_OPEN_AD_UNIT_ID"));
                adManager.loadAd(converter.convert(context, requestParcel));
                return;
            }
        } catch (RemoteException e) {
            AdsLog.remoteCallFailed("#007 Could not call remote method.", e);
        }
        // No request went out (no ad manager, or the remote call failed), so the flow goes on.
        if (adCallback != null) {
            adCallback.onComplete();
        }
    }

    /**
     * adCallback must not be null here, because every path calls it without a check.
     */
    public static void showAd(Activity activity, AdCallback adCallback) {

        // If the app open ad is not available yet, invoke the callback.
        if (!isAdAvailable()) {
            adCallback.onComplete();
            return;
        }

        // The content callback is attached before show() so that no show event is missed.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                adCallback.onComplete();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // After a dismissal the ad is spent. The flag and ad are reset, and loadAd with a
                // null callback preloads the next ad without notifying anyone.
                activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                isShowing = false;
                appOpenAd = null;
                loadAd(activity, null);
                // When this is true, interstitials are blocked by setting showCount to 0, and
                // ResetAdFlagTask restores it after 30,000 ms = 30 s. Removing the task first
                // leaves only one reset pending.
                if (LanguageUtils.getFirstLaunch(App.instance)) {
                    InterstitialAdManager.showCount = 0;
                    InterstitialAdManager.handler.removeCallbacks(InterstitialAdManager.resetFlagTask);
                    InterstitialAdManager.handler.postDelayed(InterstitialAdManager.resetFlagTask, 30000);
                }
                adCallback.onComplete();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // From this point isAdAvailable reports false until the dismissal callback resets
                // the flag.
                isShowing = true;
            }
        });
        appOpenAd.show(activity);
        // The enter transition is applied right after the show is requested.
        activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }
}
