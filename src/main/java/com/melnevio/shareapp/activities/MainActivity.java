/*
 * Home screen of the app. It fills the native ad slot, preloads an interstitial, wires the three
 * list buttons to their listeners and shows the current language's flag, whose tap returns to
 * LanguageActivity and finishes this screen. On each create it may also show a rate dialog and
 * advance a stored launch counter. Back first pops fragments from the back stack and otherwise
 * opens a single exit dialog.
 */
package com.melnevio.shareapp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.cache.LanguageUtils;
import app.ui.dialog.ExitDialog;
import app.ui.helper.RateDialog;

import activities.BaseActivity;
import activities.MainAdClickListener;

import callbacks.ExitCallback;

import com.melnevio.shareapp.App;
import com.melnevio.shareapp.R;
import com.melnevio.shareapp.ads.InterstitialAdManager;
import com.melnevio.shareapp.ads.NativeAdManager;

import java.util.Iterator;

import listeners.ActivityActionListener;
import listeners.ActivityClickListener;

public class MainActivity extends BaseActivity {
    public ExitDialog exitDialog;

    @Override
    public void onBackPressed() {
        // Only an empty back stack leads to the exit dialog.
        int size = getSupportFragmentManager().getBackStackEntryCount();
        if (size > 0) {
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            // A dialog already on screen is left alone, so repeated back presses don't stack
            // several exit dialogs.
            if (this.exitDialog != null) {
                if (this.exitDialog.isShowing()) {
                    return;
                }
            }
            // ExitCallback gets this activity so it can act on it when the dialog reports a
            // choice.
            this.exitDialog = new ExitDialog(this, new ExitCallback(this));
            this.exitDialog.show();
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        setContentView(R.layout.activity_main);

        NativeAdManager.populateNativeAd(findViewById(R.id.frame_native));

        InterstitialAdManager.loadAd(this, null);

        findViewById(R.id.bt_install_app).setOnClickListener(new MainAdClickListener(this));
        findViewById(R.id.bt_system_app).setOnClickListener(new ActivityClickListener(this, 1));
        findViewById(R.id.bt_all_app).setOnClickListener(new ActivityActionListener(this, 1));

        // Flag of the current language, or of the first language when none matches.
        int flag = 0;
        boolean found = false;
        // Compares each language code with the saved code and stops at the first match.
        Iterator<LanguageUtils.LanguageItem> iterator = LanguageUtils.getLanguages().iterator();
        while (iterator.hasNext()) {
            LanguageUtils.LanguageItem language = iterator.next();
            if (language.code.equals(LanguageUtils.getLanguageCode())) {
                flag = language.flag;
                found = true;
                break;
            }
        }
        if (!found) {
            // get(0) requires a non-empty language list; an empty one would throw here.
            flag = LanguageUtils.getLanguages().get(0).flag;
        }

        ImageView imgLanguage = findViewById(R.id.img_language);
        imgLanguage.setImageResource(flag);

        findViewById(R.id.img_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish after starting the picker removes this screen; LanguageActivity's Done
                // leads back through onboarding.
                startActivity(new Intent(MainActivity.this, LanguageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });

        // Runs only while the user has not tapped rate and the count is at most 9. The dialog
        // shows when the count is non-zero and divisible by 3, then getShowedCount() + 1 is
        // written under showed_count. Example: a count of 6 shows the dialog and writes 7; a count
        // of 4 shows nothing and writes 5; 0 never shows; a count of 10 fails the first test, so
        // nothing runs.
        if (!App.instance.getSharedPreferences("rate_utils_new", android.content.Context.MODE_PRIVATE).getBoolean("click_rate", false) && RateDialog.getShowedCount() <= 9) {
            if (RateDialog.getShowedCount() != 0) {
                if (RateDialog.getShowedCount() % 3 == 0) {
                    RateDialog.showRateDialog(this);
                }
            }
            App.instance.getSharedPreferences("rate_utils_new", android.content.Context.MODE_PRIVATE).edit().putLong("showed_count", RateDialog.getShowedCount() + 1).apply();
        }
    }
}
