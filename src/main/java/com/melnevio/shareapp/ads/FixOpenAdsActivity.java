/*
 * Portrait-locked screen whose layout has a continue button that finishes it. The static instance
 * field points to it from onCreate until onDestroy. OpenAdsHelper starts this screen over
 * MainActivity each time the app process comes to the foreground.
 */
package com.melnevio.shareapp.ads;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melnevio.shareapp.R;

public class FixOpenAdsActivity extends AppCompatActivity {
    public static FixOpenAdsActivity instance;

    /**
     * Back goes through the dispatcher, which finishes this screen when no callback takes it.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the orientation request throws, the error is ignored and the screen still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {

        }
        setContentView(R.layout.activity_fix_open_ads);
        findViewById(R.id.bt_continue).setOnClickListener(v -> finish());
        instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
