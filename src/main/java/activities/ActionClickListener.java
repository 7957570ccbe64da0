package activities;

import dialogs.ActionDialog;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.melnevio.shareapp.activities.ShareAPKActivity;

import app.cache.AppUtils;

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
        int mode = this.mode;
        Object second = this.second;
        Object first = this.first;
        ShareAPKActivity shareAPKActivity = this.activity;
        // Mode 0 expects (EditText, search View). Any other mode expects (AppItem, ActionDialog),
        // and a mismatched pair fails the cast on click.
        switch (mode) {
            case 0:
                EditText editText = (EditText) first;
                View searchView = (View) second;
                int flag = ShareAPKActivity.DEFAULT_FLAG;
                KeyboardUtils.hideKeyboard(shareAPKActivity, true);
                // Clearing only non-empty text avoids a needless text-change callback for a field
                // that is already empty.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setText("");
                }
                // 8 is View.GONE, which collapses the search bar once the keyboard is hidden.
                searchView.setVisibility(8);
                return;
            default:
                Activity hostActivity = shareAPKActivity;
                AppItem appItem = (AppItem) first;
                ActionDialog actionDialog = (ActionDialog) second;
                String str = appItem.packageName;
                SharedPreferences sharedPreferences = AppUtils.prefs;
                try {
                    // A package with no launcher activity yields null, so nothing starts.
                    Intent launchIntentForPackage = hostActivity.getPackageManager().getLaunchIntentForPackage(str);
                    if (launchIntentForPackage != null) {
                        hostActivity.startActivity(launchIntentForPackage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed even when launching fails or nothing starts.
                actionDialog.dismiss();
                return;
        }
    }
}
