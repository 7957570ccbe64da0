package popup;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog of choices; its rows report the picked one to a SelectionCallback.
 */
public class OptionsPopup extends Dialog {
    public OptionsPopup(Context context) {
        super(context);
    }

    public interface SelectionCallback {
    }
}
