/*
 * Acts on target according to kind. Kind 1 forwards the click to a ClickHandler's onClicked. Every
 * other kind treats target as the share activity and opens a ShowTypeDialog seeded with the
 * adapter's current showType.
 */
package dialog;

import android.view.View;

import callbacks.ActivityRef;

import com.melnevio.shareapp.activities.ShareAPKActivity;

import controls.ClickHandler;

import sheets.ShowTypeDialog;

public final class ShareDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ShareDialogClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((ClickHandler) target).onClicked();
                return;
            default:
                ShareAPKActivity activity = (ShareAPKActivity) target;
                // While loading is true the click is ignored. ShowListRunnable sets loading back
                // to false once the list is shown.
                if (!activity.loading) {
                    new ShowTypeDialog(activity, activity.adapter.showType, new ActivityRef(activity), false).show();
                    return;
                }
                return;
        }
    }
}
