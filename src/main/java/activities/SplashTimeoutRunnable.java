package activities;

import com.melnevio.shareapp.activities.SplashActivity;

/**
 * R8-merged lambda; kind picks the body. Only kind 2 is used: the splash fallback, which goes on
 * unless the ad step already did.
 */
public final class SplashTimeoutRunnable implements Runnable {
    public final int kind;
    public final Object first;

    public SplashTimeoutRunnable(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                SplashActivity activity = (SplashActivity) first;
                if (!activity.adPending) {
                    activity.proceedAfterAd();
                }
                break;
            }
        }
    }
}
