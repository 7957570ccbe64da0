/*
 * Click handler for an action dialog entry. It opens the system uninstall screen for the item's
 * package through AppUtils.uninstallApp, then dismisses the dialog. If the screen fails to start,
 * uninstallApp logs the error and the dialog still closes.
 */
package app.cache;

import android.view.View;

import com.melnevio.shareapp.activities.ShareAPKActivity;

import app.model.AppItem;

import dialogs.ActionDialog;

public final class UninstallClickListener implements View.OnClickListener {
    public final ShareAPKActivity activity;
    public final AppItem info;
    public final ActionDialog dialog;

    @Override
    public final void onClick(View view) {
        AppUtils.uninstallApp(activity, info.packageName);
        dialog.dismiss();
    }

    public UninstallClickListener(ShareAPKActivity activity, AppItem info, ActionDialog dialog) {
        this.activity = activity;
        this.info = info;
        this.dialog = dialog;
    }
}
