/*
 * Handles the end of the splash-screen ad. It cancels the pending timeout runnable on the handler,
 * then moves on through proceedAfterAd unless the activity still has adPending set.
 */
package activities;

import android.os.Handler;

import com.melnevio.shareapp.activities.SplashActivity;

import com.melnevio.shareapp.ads.AdCallback;

import java.util.Objects;

public final class SplashAdCallback implements AdCallback {
    public final SplashActivity activity;
    public final Handler handler;
    public final Runnable timeoutRunnable;

    public SplashAdCallback(SplashActivity splashActivity, Handler handler, Runnable runnable) {
        this.activity = splashActivity;
        this.handler = handler;
        this.timeoutRunnable = runnable;
    }

    @Override
    public final void onComplete() {
        Objects.requireNonNull(activity);
        // The timeout is removed first, so it cannot also run later and move the splash forward a
        // second time.
        handler.removeCallbacks(timeoutRunnable);
        // If adPending is true, this callback does nothing more.
        if (!activity.adPending) {
            activity.proceedAfterAd();
        }
    }
}
