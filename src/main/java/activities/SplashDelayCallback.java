package activities;

import android.os.Handler;
import android.os.Looper;

import com.melnevio.shareapp.activities.SplashActivity;

import com.melnevio.shareapp.ads.AdCallback;

public class SplashDelayCallback implements AdCallback {
    public final SplashActivity activity;

    public SplashDelayCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public void onComplete() {
        // Waits 400 ms on the main looper before going on to the next screen.
        new Handler(Looper.getMainLooper()).postDelayed(new StartNextRunnable(this.activity, 5), 400);
    }
}
