/*
 * Language picker shown before onboarding. It fills the native ad slot and lists nine languages,
 * each with a flag drawable, display name and code, through LanguageAdapter. Done writes the
 * set_language flag to the "language_code" preferences, opens OnBoardingActivity with NEW_TASK and
 * CLEAR_TOP flags and finishes this screen. Back presses are swallowed, so Done is the only way
 * forward.
 */
package com.melnevio.shareapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.LanguageUtils;
import app.model.LanguageItem;
import app.permission.LanguageAdapter;

import activities.BaseActivity;

import com.melnevio.shareapp.App;
import com.melnevio.shareapp.R;
import com.melnevio.shareapp.ads.NativeAdManager;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        setContentView(R.layout.activity_language);

        NativeAdManager.populateNativeAd(findViewById(R.id.frame_native));

        // List order is the order rows appear; each code is a two-letter ISO 639-1 language code.
        List<LanguageItem> languages = new ArrayList<>();
        languages.add(new LanguageItem(R.drawable.flag_english, "English", "en"));
        languages.add(new LanguageItem(R.drawable.flag_italy, "Italy", "it"));
        languages.add(new LanguageItem(R.drawable.flag_hindi, "Hindi", "hi"));
        languages.add(new LanguageItem(R.drawable.flag_arabic, "Arabic", "ar"));
        languages.add(new LanguageItem(R.drawable.flag_spanish, "Spanish", "es"));
        languages.add(new LanguageItem(R.drawable.flag_portuguese, "Portuguese", "pt"));
        languages.add(new LanguageItem(R.drawable.flag_german, "German", "de"));
        languages.add(new LanguageItem(R.drawable.flag_korea, "Korea", "ko"));
        languages.add(new LanguageItem(R.drawable.flag_vietnam, "Vietnamese", "vi"));

        LanguageAdapter adapter = new LanguageAdapter(this, languages) {
        };

        RecyclerView rcvLanguage = findViewById(R.id.rcv_language);
        rcvLanguage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcvLanguage.setAdapter(adapter);

        findViewById(R.id.bt_done_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the field makes sure the language helper is initialized.
                int flag = LanguageUtils.DEFAULT_FLAG;
                // Only the set_language boolean is written here, under the "language_code"
                // preferences file.
                App.instance.getSharedPreferences("language_code", android.content.Context.MODE_PRIVATE).edit().putBoolean("set_language", true).apply();
                startActivity(new Intent(LanguageActivity.this, OnBoardingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                // finish removes the picker so it is not left underneath the onboarding screen.
                finish();
            }
        });
    }

    /**
     * Empty body swallows back presses, so the picker can only be left through the Done button.
     */
    @Override
    public void onBackPressed() {

    }
}
