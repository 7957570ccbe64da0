package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import callbacks.ExitCallback;

import com.melnevio.shareapp.R;

/**
 * Asks before leaving: confirm runs the callback, cancel only closes the dialog.
 */
public class ExitDialog extends Dialog {

    public ExitDialog(Activity activity, ExitCallback callback) {
        super(activity);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.bt_exit).setOnClickListener(v -> {
            dismiss();
            callback.onExit();
        });
        findViewById(R.id.bt_cancel).setOnClickListener(v -> dismiss());
    }
}
