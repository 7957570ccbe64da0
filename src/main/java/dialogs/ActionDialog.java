/*
 * Dialog with four buttons; each button's listener gets the activity, the app item and this
 * dialog, so its action can close the dialog. Dismiss and cancel both lead to one DeselectOnResult
 * built from the adapter and the tapped row.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

import activities.ActionClickListener;

import app.cache.AdClickListener;
import app.cache.CancelCallback;
import app.cache.DismissCallback;
import app.cache.ShareClickListener;
import app.cache.UninstallClickListener;
import app.model.AppItem;
import app.permission.InstalledAppAdapter;

import com.melnevio.shareapp.R;
import com.melnevio.shareapp.activities.DeselectOnResult;
import com.melnevio.shareapp.activities.ShareAPKActivity;

/**
 * The actions of a row: open, share APK, uninstall, app info. Closing it deselects the row.
 */
public class ActionDialog extends Dialog {
    public ActionDialog(ShareAPKActivity activity, InstalledAppAdapter adapter, AppItem item, View row) {
        super(activity);
        setContentView(R.layout.dialog_action);
        findViewById(R.id.bt_open).setOnClickListener(new ActionClickListener(activity, item, this, 1));
        findViewById(R.id.bt_share).setOnClickListener(new ShareClickListener(activity, item, this));
        findViewById(R.id.bt_uninstall).setOnClickListener(new UninstallClickListener(activity, item, this));
        findViewById(R.id.bt_info).setOnClickListener(new AdClickListener(activity, item, this));
        // One shared instance, so both listeners run the same deselect step. On Android,
        // cancelling a dialog also dismisses it, so a cancel can fire both listeners.
        DeselectOnResult deselect = new DeselectOnResult(adapter, row);
        setOnDismissListener(new DismissCallback(deselect));
        setOnCancelListener(new CancelCallback(deselect));
    }
}
