package com.melnevio.shareapp.ads;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * kind selects what first is cast to.
 */
public final class NativeAdLoadTask implements Runnable {

    public final int kind;
    public final Object first;

    public NativeAdLoadTask(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // Runs the native ad loader's load with a new request.
                AdLoader adLoader = (AdLoader) first;
                adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
                break;
            }
        }
    }
}
