/*
 * Application entry point that stores itself in the static instance field, starts Firebase
 * Analytics and the open-ad helper, touches the shared preferences holder, runs StartupTask on a
 * new thread, and registers the AppSystemFollow receiver with its own intent filter.
 */
package com.melnevio.shareapp;

import android.app.Application;
import android.content.SharedPreferences;

import app.cache.AppUtils;

import callbacks.StartupTask;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnevio.shareapp.ads.OpenAdsHelper;
import com.melnevio.shareapp.helpers.AppSystemFollow;

public class App extends Application {
    public static App instance;
    public final AppSystemFollow systemFollow = new AppSystemFollow();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so screens created later can reach the application through App.instance.
        instance = this;
        FirebaseAnalytics.getInstance(this);
        (new OpenAdsHelper()).init(this);
        // Reading the field makes sure the preferences holder is initialized.
        SharedPreferences preferences = AppUtils.prefs;
        new Thread(StartupTask.INSTANCE).start();
        try {
            registerReceiver(systemFollow, systemFollow.getIntentFilter());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block unregisters and registers again with the same filter; any
            // exception here, such as unregistering a receiver that isn't registered, is printed
            // and skipped.
            try {
                unregisterReceiver(systemFollow);
                registerReceiver(systemFollow, systemFollow.getIntentFilter());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
