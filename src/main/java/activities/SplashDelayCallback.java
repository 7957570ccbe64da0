package activities;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.j1_2;

import com.melnevio.shareapp.activities.SplashActivity;

import com.melnevio.shareapp.ads.AdCallback;

public class SplashDelayCallback implements AdCallback {
    public final SplashActivity activity;

    public SplashDelayCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public void onComplete() {
        // Waits 400 ms on the main looper before running j1_2 with the activity.
        new Handler(Looper.getMainLooper()).postDelayed(new j1_2(this.activity, 5), 400);
    }
}
