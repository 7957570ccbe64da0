/*
 * Ad callback that, once the ad flow completes, opens ShareAPKActivity from MainActivity with
 * show_type 0, which that screen stores and uses for its all-apps list.
 */
package com.melnevio.shareapp.activities;

import android.content.Intent;

import com.melnevio.shareapp.ads.AdCallback;

public class AllAppListener implements AdCallback {
    public final MainActivity activity;

    public AllAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent(activity, ShareAPKActivity.class);
        intent.putExtra("show_type", 0);
        activity.startActivity(intent);
    }
}
