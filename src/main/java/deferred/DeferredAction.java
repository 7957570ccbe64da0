/*
 * Runnable that, when run, focuses the stored EditText and asks the input method to show the
 * keyboard for it.
 */
package deferred;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Kind 3: focus the field and show the keyboard for it.
        EditText editText = (EditText) this.target;
        // run does not check kind, so target must be an EditText. Focus comes first because
        // showSoftInput acts on the focused view.
        editText.requestFocus();
        ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
