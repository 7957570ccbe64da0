package activities;

import com.melnevio.shareapp.activities.SplashActivity;

/**
 * R8-merged lambda; kind picks the body. Only kind 5 is used: the splash goes on to the next
 * screen.
 */
public final class StartNextRunnable implements Runnable {
    public final int kind;
    public final Object first;

    public StartNextRunnable(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ((SplashActivity) first).startNextActivity();
                break;
        }
    }
}
