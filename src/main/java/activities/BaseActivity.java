package activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public boolean isResumed = false;

    public void onCreate(Bundle bundle) {
        try {
            // This requests portrait (1). If it throws, creation still continues.
            setRequestedOrientation(1);
        } catch (Exception e) {
        }
        // 128 keeps the screen on while this window is visible.
        getWindow().addFlags(128);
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
