/*
 * Three-page onboarding pager. Each page comes from OnBoardingPage.newInstance(position), and an
 * interstitial is preloaded on create. nextPage moves from page 0 to 1 to 2, and on the last page
 * shows the interstitial with OnBoardingAdCallback handling what follows.
 */
package com.melnevio.shareapp.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import activities.BaseActivity;
import activities.OnBoardingAdCallback;

import com.melnevio.shareapp.R;
import com.melnevio.shareapp.ads.InterstitialAdManager;
import com.melnevio.shareapp.ads.NativeAdManager;

public class OnBoardingActivity extends BaseActivity {
    public ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);

        InterstitialAdManager.loadAd(this, null);

        NativeAdManager.populateNativeAd(findViewById(R.id.frame_native));

        pager = findViewById(R.id.pager_on_boarding);
        // With this behavior only the visible page is resumed; off-screen pages are held at
        // STARTED.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return OnBoardingPage.newInstance(position);
            }

            @Override
            public int getCount() {
                // Must match the indexes nextPage walks through, 0 to 2.
                return 3;
            }
        });
    }

    public void nextPage() {
        if (pager.getCurrentItem() == 0) {
            pager.setCurrentItem(1);
        } else if (pager.getCurrentItem() == 1) {
            pager.setCurrentItem(2);
        } else {
            // Any index other than 0 or 1 counts as the last page.
            InterstitialAdManager.showAd(this, new OnBoardingAdCallback(this));
        }
    }
}
