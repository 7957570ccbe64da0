/*
 * Adapts a dialog cancel into a Consumer call, passing true to the callback each time the dialog
 * is cancelled.
 */
package app.cache;

import android.content.DialogInterface;

import functional.Consumer;

public class CancelCallback implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        callback.accept(true);
    }

    public final Consumer callback;

    public CancelCallback(Consumer callback) {
        this.callback = callback;
    }
}
