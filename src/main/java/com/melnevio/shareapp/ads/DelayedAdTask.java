/*
 * Runnable that carries a kind and three untyped slots, and runs one of two jobs. Kind 0 expects a
 * loading dialog, a BaseActivity and an AdCallback. It dismisses the dialog, then shows the stored
 * interstitial with an InterstitialCallback if the activity is resumed, or else just completes the
 * callback. Any other kind expects an AppInfoStore, a Consumer and a package name, and passes that
 * store's infoMap entry for the name to the consumer.
 */
package com.melnevio.shareapp.ads;

import android.app.Dialog;

import app.cache.AppInfoStore;
import app.model.NamedIconIntItem;

import functional.Consumer;

import com.melnevio.shareapp.R;

import activities.BaseActivity;

public final class DelayedAdTask implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument types must match the kind, because run casts each slot without checking it.
     */
    public DelayedAdTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Dialog dialog = (Dialog) first;
                BaseActivity activity = (BaseActivity) second;
                AdCallback callback = (AdCallback) third;
                dialog.dismiss();
                // If the activity is no longer resumed, the ad is not shown, but the flow still
                // goes on through the callback.
                if (activity.isResumed) {
                    InterstitialAdManager.interstitialAd.setFullScreenContentCallback(new InterstitialCallback(callback, activity));
                    InterstitialAdManager.interstitialAd.show(activity);
                    activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                } else {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
                break;
            }
            default: {
                AppInfoStore store = (AppInfoStore) first;
                Consumer consumer = (Consumer) second;
                String packageName = (String) third;
                NamedIconIntItem value = (NamedIconIntItem) store.infoMap.get(packageName);
                consumer.accept(value);
                break;
            }
        }
    }
}
