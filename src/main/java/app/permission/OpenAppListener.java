/*
 * Click listener that starts the launcher activity of one package through the adapter's activity.
 */
package app.permission;

import android.view.View;

/**
 * Starts the app's launcher activity.
 */
public final class OpenAppListener implements View.OnClickListener {
    public final PermissionAdapter adapter;
    public final String packageName;

    public OpenAppListener(PermissionAdapter adapter, String packageName) {
        this.adapter = adapter;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        // getLaunchIntentForPackage returns null for a package that has no launch entry, and that
        // null goes straight to startActivity.
        adapter.activity.startActivity(adapter.activity.getPackageManager().getLaunchIntentForPackage(packageName));
    }
}
