/*
 * Adapts a dialog dismiss into a Consumer call, passing true to the callback each time the dialog
 * is dismissed.
 */
package app.cache;

import android.content.DialogInterface;

import functional.Consumer;

public class DismissCallback implements DialogInterface.OnDismissListener {
    public final Consumer callback;

    public DismissCallback(Consumer callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.accept(true);
    }
}
