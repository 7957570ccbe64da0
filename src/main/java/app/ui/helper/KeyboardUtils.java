package app.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /**
     * Hides the keyboard of the activity's window; clearFocus also takes the focus off the field.
     */
    public static void hideKeyboard(Activity activity, boolean clearFocus) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (clearFocus) {
            view.clearFocus();
        }
    }
}
