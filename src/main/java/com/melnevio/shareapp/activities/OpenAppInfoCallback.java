/*
 * Ad callback that, once the ad step completes, opens AppInfoActivity from the adapter's activity
 * for one app, passing that app's package name under the "pkg" extra.
 */
package com.melnevio.shareapp.activities;

import android.content.Intent;

import app.model.AppItem;
import app.permission.InstalledAppAdapter;

import com.melnevio.shareapp.ads.AdCallback;

public class OpenAppInfoCallback implements AdCallback {
    public final InstalledAppAdapter adapter;
    public final AppItem item;

    public OpenAppInfoCallback(InstalledAppAdapter adapter, AppItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent(adapter.activity, AppInfoActivity.class);
        intent.putExtra("pkg", item.packageName);
        adapter.activity.startActivity(intent);
    }
}
