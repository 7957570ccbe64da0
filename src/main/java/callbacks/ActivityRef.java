/*
 * OptionsPopup selection callback that holds the activity it was built with.
 */
package callbacks;

import android.app.Activity;

import popup.OptionsPopup;

public class ActivityRef implements OptionsPopup.SelectionCallback {
    public final Activity activity;

    public ActivityRef(Activity activity) {
        this.activity = activity;
    }
}
