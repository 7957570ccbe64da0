/*
 * Splash screen that starts ad loading and then moves on to either MainActivity or
 * LanguageActivity. onCreate starts the native ad load, posts a SplashTimeoutRunnable to run after
 * 8 s, and asks AppOpenAdManager to load an app open ad with a SplashAdCallback that holds the
 * same handler and runnable. proceedAfterAd shows the app open ad, with a SplashDelayCallback,
 * only while the screen is in the foreground and an ad is available; otherwise it calls
 * startNextActivity at once. isInForeground follows onResume and onPause, and onDestroy removes
 * the pending fallback.
 */
package com.melnevio.shareapp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import app.cache.LanguageUtils;

import com.bumptech.glide.Glide;
import com.melnevio.shareapp.App;
import com.melnevio.shareapp.R;
import com.melnevio.shareapp.ads.AppOpenAdManager;
import com.melnevio.shareapp.ads.NativeAdManager;

import activities.BaseActivity;
import activities.SplashAdCallback;
import activities.SplashDelayCallback;
import activities.SplashTimeoutRunnable;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity {
    public boolean isInForeground = false;
    public boolean adPending;
    public Handler timeoutHandler;
    public Runnable fallback;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {

        }
        setContentView(R.layout.activity_splash);
        NativeAdManager.loadNativeAds();


        isInForeground = true;
        adPending = false;

        timeoutHandler = new Handler();
        fallback = new SplashTimeoutRunnable(this, 2);
        // 8000 ms = 8 s. onDestroy removes this same runnable, so the fallback field must keep the
        // instance that is posted here.
        timeoutHandler.postDelayed(fallback, 8000);

        AppOpenAdManager.loadAd(this, new SplashAdCallback(this, timeoutHandler, fallback));

        Glide.with(this).load(R.drawable.loading_indicator).into((ImageView) findViewById(R.id.img_loading));

    }

    public final void startNextActivity() {
        Intent i;
        // A true result goes to MainActivity and a false one goes to LanguageActivity.
        if (LanguageUtils.getFirstLaunch(App.instance)) {
            i = new Intent(SplashActivity.this, MainActivity.class);
        } else {
            i = new Intent(SplashActivity.this, LanguageActivity.class);
        }
        // CLEAR_TOP with NEW_TASK, followed by finish() below, keeps the splash screen out of the
        // back stack.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    public final void proceedAfterAd() {
        adPending = true;
        // A paused splash skips the ad and moves on straight away.
        if (isInForeground) {
            if (AppOpenAdManager.isAdAvailable()) {
                // Only this branch waits for the ad; the next screen is started through
                // SplashDelayCallback.
                AppOpenAdManager.showAd(this, new SplashDelayCallback(this));
            } else {
                startNextActivity();
            }
        } else {
            startNextActivity();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While this is false, proceedAfterAd will not try to show the ad over another screen.
        isInForeground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isInForeground = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen that is gone goes on nowhere: the fallback is dropped and a late ad result
        // finds adPending set.
        adPending = true;
        timeoutHandler.removeCallbacks(fallback);
    }
}
