/*
 * Does one of two jobs, picked by mode: mode 0 closes the search bar, and any other mode launches
 * an app and then dismisses its dialog. The two Object fields hold different types in each mode.
 * For mode 0 the caller must pass an EditText and the search View; for any other mode it must pass
 * an AppItem and an ActionDialog. A mismatch fails with a ClassCastException on click.
 */
package activities;

import dialogs.ActionDialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.melnevio.shareapp.activities.ShareAPKActivity;

import app.model.AppItem;

import app.ui.helper.KeyboardUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;
    public final ShareAPKActivity activity;

    public ActionClickListener(ShareAPKActivity shareAPKActivity, Object first, Object second, int mode) {
        this.mode = mode;
        this.activity = shareAPKActivity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                EditText editText = (EditText) first;
                View searchView = (View) second;
                KeyboardUtils.hideKeyboard(activity, true);
                // The field is cleared only when it has text, so an already empty field gets no
                // setText call and its text watchers are not notified.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setText("");
                }
                // This collapses the search bar once the keyboard is hidden.
                searchView.setVisibility(View.GONE);
                return;
            default:
                AppItem appItem = (AppItem) first;
                ActionDialog actionDialog = (ActionDialog) second;
                try {
                    // getLaunchIntentForPackage returns null for a package with no launcher entry,
                    // so such an app is skipped without notice. Any exception is only printed.
                    Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(appItem.packageName);
                    if (launchIntentForPackage != null) {
                        activity.startActivity(launchIntentForPackage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed whether or not the launch worked.
                actionDialog.dismiss();
                return;
        }
    }
}
