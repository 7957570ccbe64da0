// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

/** A native ad loader builder. */
public class AdLoaderBuilder {
    public NativeAdListener listener = new NativeAdListener();

    public void addNativeAdListener(NativeAdListener listener) throws RemoteException {
        this.listener = listener;
    }

    public NativeAdLoader build() throws RemoteException {
        return new NativeAdLoader(listener);
    }
}
