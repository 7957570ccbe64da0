/*
 * Application-wide observer that tracks the live MainActivity, applies the saved language to each
 * activity it sees created, and reacts when the app process comes to the foreground. init
 * registers it for activity callbacks and adds a process lifecycle observer. On each process
 * start, that observer opens FixOpenAdsActivity over MainActivity if one exists, then posts a
 * ShowOpenAdTask to run after 300 ms. mainActivity is set when a MainActivity is created or
 * resumed and is cleared when it is destroyed.
 */
package com.melnevio.shareapp.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.cache.LanguageUtils;

import com.melnevio.shareapp.R;
import com.melnevio.shareapp.activities.MainActivity;

import java.util.Locale;

public class OpenAdsHelper implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Null unless a MainActivity has been created or resumed and not yet destroyed.
     */
    public MainActivity mainActivity;

    public void init(Application application) {

        application.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner's onStart runs when the app moves to the foreground, both at
        // launch and on a return from the background.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                if (mainActivity != null) {
                    Intent intent = new Intent(mainActivity, FixOpenAdsActivity.class);
                    // CLEAR_TOP closes any activities that sit above an existing
                    // FixOpenAdsActivity in the task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainActivity.startActivity(intent);
                }

                new Handler(Looper.getMainLooper()).postDelayed(new ShowOpenAdTask(OpenAdsHelper.this, 3), 300);
            }

        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        // Sets the locale for the saved language code as the default and writes it into the
        // resources of each activity as that activity is created.
        Locale locale = new Locale(LanguageUtils.getLanguageCode());
        Locale.setDefault(locale);
        Configuration configuration = activity.getResources().getConfiguration();
        configuration.setLocale(locale);
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        // Every resumed activity gets the same enter transition.
        activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof MainActivity) {
            mainActivity = null;
        }
    }

}
