/*
 * Ad callback that, once the ad flow completes, opens ShareAPKActivity from MainActivity with
 * show_type 2, which that screen stores and uses for its system-apps list.
 */
package com.melnevio.shareapp.activities;

import android.content.Intent;

import com.melnevio.shareapp.ads.AdCallback;

public class SystemAppListener implements AdCallback {
    public final MainActivity activity;

    public SystemAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent(activity, ShareAPKActivity.class);
        intent.putExtra("show_type", 2);
        activity.startActivity(intent);
    }
}
