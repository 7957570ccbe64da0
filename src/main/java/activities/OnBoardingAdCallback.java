/*
 * Ad callback for onboarding: when the ad flow completes, it opens MainActivity and closes the
 * onboarding screen.
 */
package activities;

import android.content.Intent;

import com.melnevio.shareapp.activities.MainActivity;
import com.melnevio.shareapp.activities.OnBoardingActivity;

import com.melnevio.shareapp.ads.AdCallback;

public class OnBoardingAdCallback implements AdCallback {
    public final OnBoardingActivity activity;

    public OnBoardingAdCallback(OnBoardingActivity onBoardingActivity) {
        this.activity = onBoardingActivity;
    }

    /**
     * With CLEAR_TOP, a MainActivity already in the task is brought forward and the activities
     * above it are cleared, so no second copy is stacked.
     */
    public void onComplete() {
        // finish() then removes onboarding from the back stack.
        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }
}
