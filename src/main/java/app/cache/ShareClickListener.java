/*
 * Click handler for an action dialog entry. It starts sharing the item's APK through
 * AppUtils.shareApk, then dismisses the dialog. The extraction runs on its own thread, so the
 * dismiss does not wait for it.
 */
package app.cache;

import android.view.View;

import com.melnevio.shareapp.activities.ShareAPKActivity;

import app.model.AppItem;

import dialogs.ActionDialog;

public final class ShareClickListener implements View.OnClickListener {
    public final ShareAPKActivity activity;
    public final AppItem info;
    public final ActionDialog dialog;

    @Override
    public final void onClick(View view) {
        AppUtils.shareApk(activity, info.packageName);
        dialog.dismiss();
    }

    public ShareClickListener(ShareAPKActivity activity, AppItem info, ActionDialog dialog) {
        this.activity = activity;
        this.info = info;
        this.dialog = dialog;
    }
}
