package callbacks;

import com.melnevio.shareapp.activities.MainActivity;

/**
 * Run by the exit dialog's confirm button: leaves the app by finishing the main screen.
 */
public class ExitCallback {
    public final MainActivity activity;

    public ExitCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onExit() {
        activity.finish();
    }
}
