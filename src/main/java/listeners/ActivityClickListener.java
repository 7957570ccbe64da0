/*
 * Main-screen click listener that shows an interstitial through InterstitialAdManager and passes
 * it a SystemAppListener for the same activity.
 */
package listeners;

import android.view.View;

import com.melnevio.shareapp.activities.SystemAppListener;
import com.melnevio.shareapp.activities.MainActivity;

import com.melnevio.shareapp.ads.InterstitialAdManager;

public final class ActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * onClick does not branch on this value; every kind shows the same interstitial.
     */
    public final int kind;

    public ActivityClickListener(MainActivity mainActivity, int kind) {
        this.activity = mainActivity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Shows the interstitial; SystemAppListener goes on from there.
        InterstitialAdManager.showAd(activity, new SystemAppListener(activity));
    }
}
