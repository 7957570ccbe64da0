/*
 * Does one of two things on click, picked by mode. Mode 0 empties the EditText held in target. Any
 * other mode opens the system settings page for the package held by a PermissionAdapter. target
 * must match the mode, or the cast fails on click.
 */
package activities;

import android.view.View;
import android.widget.EditText;

import app.cache.AppUtils;

import app.permission.PermissionAdapter;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClearSearchClickListener(Object obj, int mode) {
        this.target = obj;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EditText editText = (EditText) this.target;
                editText.setText("");
                return;
            default:
                PermissionAdapter permissionAdapter = (PermissionAdapter) this.target;
                // The adapter's activity is the context, and its packageInfo supplies the package
                // name.
                AppUtils.openAppSettings(permissionAdapter.activity, permissionAdapter.packageInfo.packageName);
                return;
        }
    }
}
