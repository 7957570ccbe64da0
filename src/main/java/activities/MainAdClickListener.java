/*
 * On click, shows an interstitial ad through InterstitialAdManager and passes an
 * InstallAppListener for the same main activity as its listener.
 */
package activities;

import android.view.View;

import com.melnevio.shareapp.activities.InstallAppListener;
import com.melnevio.shareapp.activities.MainActivity;

import com.melnevio.shareapp.ads.InterstitialAdManager;

import java.util.Objects;

public final class MainAdClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainAdClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // With a null activity this fails here with a NullPointerException, not inside the ad
        // code.
        Objects.requireNonNull(activity);
        InterstitialAdManager.showAd(activity, new InstallAppListener(activity));
    }
}
