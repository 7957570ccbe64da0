package com.melnevio.shareapp.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import androidx.fragment.app.v_2;

import app.cache.LanguageUtils;

import c4.k_2;

import com.melnevio.shareapp.App;
import com.melnevio.shareapp.R;

import i4.h2_2;
import i4.j0_2;
import i4.m_2;
import i4.q_2;
import i4.s3_2;
import i4.t3_2;

import java.util.Date;

import l5.hl;
import l5.i20;
import l5.kt;
import l5.rf;
import l5.s20;
import l5.uj;
import l5.zj;

/**
 * Holds one app open ad, usable for less than 4 hours after it loads.
 */
public class AppOpenAdManager {

    public static boolean isShowing = false;

    public static e4.a_2 appOpenAd;
    public static long loadTime = 0;

    public static boolean isLoadTimeValid() {
        long dateDifference = (new Date()).getTime() - loadTime;
        // 14,400,000 ms = 4 h, despite the variable name. loadTime 0 makes any ad invalid.
        long numMilliSecondsPerHour = 14400000;
        return (dateDifference < numMilliSecondsPerHour);
    }

    public static boolean isAdAvailable() {
        return appOpenAd != null && !isShowing && isLoadTimeValid();
    }


    /**
     * A valid held ad completes the callback immediately without a new request. adCallback may be
     * null.
     */
    public static void loadAd(Context context, AdCallback adCallback) {
        if (appOpenAd != null && isLoadTimeValid()) {
            if (adCallback != null) {
                adCallback.onComplete();
            }
            return;
        }

        // Clears a stale ad before requesting, so isAdAvailable is false until the load succeeds.
        appOpenAd = null;
        c4.e_2.a_2 builder = new c4.e_2.a_2();
        c4.e_2 request = new c4.e_2(builder);
        e4.a_2.a_3 loadCallback = new e4.a_2.a_3() {
            @Override
            public void c(k_2 loadAdError) {
                appOpenAd = null;
                if (adCallback != null) {
                    adCallback.onComplete();
                }
            }

            @Override
            public void d(Object ad) {
                appOpenAd = (e4.a_2) ad;

                loadTime = (new Date()).getTime();
                if (adCallback != null) {
                    adCallback.onComplete();
                }
            }
        };

        // Request the app open ad
        c4.g_2.v(context, "Context cannot be null.");
        c4.g_2.q("#008 Must be called on the main UI thread.");
        zj.a(context);
        // When both flags read true, the request goes to an executor and this method returns.
        // Otherwise it is sent directly below.
        if ((Boolean) hl.b.g()) {
            uj flag = zj.h9;
            if ((Boolean) q_2.d.c.a(flag)) {
                i20.a.execute(new e4.b_2(context, "YOUR_APP_OPEN_AD_UNIT_ID", request, loadCallback));
                return;
            }
        }
        h2_2 requestParcel = request.a;
        kt adapterCreator = new kt();
        s3_2 converter = s3_2.a;
        try {
            t3_2 adSize = t3_2.L();
            m_2 clientApi = i4.o.f.b;
            j0_2 adManager = (j0_2) new i4.g_2(clientApi, context, adSize, "YOUR_APP_OPEN_AD_UNIT_ID", adapterCreator)
                    .d(context, false);
            if (adManager != null) {
                adManager.z2(new rf(loadCallback, "YOUR_APP_OPEN_AD_UNIT_ID"));
                adManager.V1(converter.a(context, requestParcel));
                return;
            }
        } catch (RemoteException e) {
            s20.i("#007 Could not call remote method.", e);
        }
        // No request went out (no ad manager, or the remote call failed), so the flow goes on.
        if (adCallback != null) {
            adCallback.onComplete();
        }
    }

    /**
     * adCallback must be non-null; it is called without a check on every path.
     */
    public static void showAd(Activity activity, AdCallback adCallback) {

        // If the app open ad is not available yet, invoke the callback.
        if (!isAdAvailable()) {
            adCallback.onComplete();
            return;
        }

        appOpenAd.c(new v_2() {
            @Override
            public void p(c4.a_2 adError) {
                appOpenAd = null;
                adCallback.onComplete();
            }

            @Override
            public void o() {
                activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                isShowing = false;
                appOpenAd = null;
                loadAd(activity, null);
                // Only when getFirstLaunch is true does closing this ad block interstitials for
                // the next 30 s.
                if (LanguageUtils.getFirstLaunch(App.instance)) {
                    InterstitialAdManager.showCount = 0;
                    InterstitialAdManager.handler.removeCallbacks(InterstitialAdManager.resetFlagTask);
                    InterstitialAdManager.handler.postDelayed(InterstitialAdManager.resetFlagTask, 30000);
                }
                adCallback.onComplete();
            }

            @Override
            public void q() {
                isShowing = true;
            }
        });
        // The closing transition is overridden after showing the ad.
        appOpenAd.d(activity);
        activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }
}
