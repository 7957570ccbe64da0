/*
 * Click listener that passes the adapter's activity and a fixed package name to
 * AppUtils.uninstallApp.
 */
package app.permission;

import android.view.View;

import app.cache.AppUtils;

/**
 * Opens the system uninstall screen for the package.
 */
public final class UninstallListener implements View.OnClickListener {
    public final PermissionAdapter adapter;
    public final String packageName;

    public UninstallListener(PermissionAdapter adapter, String packageName) {
        this.adapter = adapter;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        // The package is set at construction, so each listener serves one app.
        AppUtils.uninstallApp(adapter.activity, packageName);
    }
}
