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

    public void onComplete() {
        OnBoardingActivity onBoardingActivity = this.activity;
        // 335544320 is NEW_TASK | CLEAR_TOP (0x10000000 | 0x04000000). finish() then removes
        // onboarding from the back stack.
        onBoardingActivity.startActivity(new Intent(this.activity, MainActivity.class).addFlags(335544320));
        onBoardingActivity.finish();
    }
}
