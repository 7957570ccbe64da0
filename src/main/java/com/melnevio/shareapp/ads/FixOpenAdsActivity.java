package com.melnevio.shareapp.ads;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.melnevio.shareapp.R;

/**
 * Static instance is non-null only between onCreate and onDestroy.
 */
public class FixOpenAdsActivity extends f.e_2 {
    public static FixOpenAdsActivity instance;

    /**
     * super is not called, so back press does not finish this screen; the continue button does.
     */
    @Override
    public void onBackPressed() {
        w.b();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
