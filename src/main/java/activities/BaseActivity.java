/*
 * Base for activities that locks the screen to portrait and keeps the screen on before the
 * superclass's onCreate runs.
 */
package activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    /**
     * Starts false and is true only between onResume and onPause, so subclasses can check it
     * before touching the UI.
     */
    public boolean isResumed = false;

    public void onCreate(Bundle bundle) {
        try {
            // If this throws, creation still continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        // This flag is added to the window before super.onCreate, so it is already set when
        // creation goes on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(bundle);
    }

    public void onPause() {
        super.onPause();
        this.isResumed = false;
    }

    public void onResume() {
        super.onResume();
        this.isResumed = true;
    }
}
