package com.melnevio.shareapp.ads;

/**
 * R8-merged lambda; kind picks the body. Only kind 3 is used (first is the OpenAdsHelper): shows
 * the app open ad over FixOpenAdsActivity, then closes it.
 */
public final class ShowOpenAdTask implements Runnable {
    public final int kind;
    public final Object first;

    public ShowOpenAdTask(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                FixOpenAdsActivity activity = FixOpenAdsActivity.instance;
                if (activity != null) {
                    AppOpenAdManager.showAd(activity, activity::finish);
                }
                break;
            }
        }
    }
}
