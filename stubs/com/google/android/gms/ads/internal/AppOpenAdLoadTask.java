// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Sends an app open ad request from an executor. */
public class AppOpenAdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public AppOpenAdLoadTask(Context context, String adUnitId, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            AdManager adManager = new AdManager();
            adManager.setAppOpenAdListener(new AppOpenAdListener(callback, adUnitId));
            adManager.loadAd(request.parcel);
        } catch (RemoteException e) {
            AdsLog.remoteCallFailed("#007 Could not call remote method.", e);
        }
    }
}
