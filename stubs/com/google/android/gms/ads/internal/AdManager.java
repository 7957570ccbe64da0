// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** An app open ad manager: a load answers on the main thread, with an ad only when AdRequest.fill is set. */
public class AdManager {
    public AppOpenAdListener listener;

    public void setAppOpenAdListener(AppOpenAdListener listener) throws RemoteException {
        this.listener = listener;
    }

    public void loadAd(AdRequestParcel request) throws RemoteException {
        AppOpenAd.AppOpenAdLoadCallback callback = listener.callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdRequest.fill) callback.onAdLoaded(new AppOpenAd());
            else callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        });
    }
}
