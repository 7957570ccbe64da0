/*
 * Click listener that passes the adapter's activity and a fixed package name to AppUtils.shareApk.
 */
package app.permission;

import android.view.View;

import app.cache.AppUtils;

/**
 * Shares the app's APK as the list does.
 */
public final class ShareApkListener implements View.OnClickListener {
    public final PermissionAdapter adapter;
    public final String packageName;

    public ShareApkListener(PermissionAdapter adapter, String packageName) {
        this.adapter = adapter;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        // The package is set at construction, so each listener serves one app.
        AppUtils.shareApk(adapter.activity, packageName);
    }
}
