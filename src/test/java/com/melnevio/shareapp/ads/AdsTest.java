/*
 * Checks the native, interstitial and app-open ad managers against the AdRequest.fill flag, which
 * decides whether ad loads succeed. The managers keep their state in static fields, so reset
 * clears them before each test, and startMain then builds MainActivity and waits for the native
 * load. Tests drive the managers through main's install button or by calling loadAd and showAd
 * with a counting AdCallback. They move the main looper's clock to check timed steps: the dialog
 * delay, the 30 s interstitial pause and the 4 h app-open limit.
 */
package com.melnevio.shareapp.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.melnevio.shareapp.R;
import com.melnevio.shareapp.activities.MainActivity;
import com.melnevio.shareapp.activities.ShareAPKActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The MainActivity that startMain builds for each test.
     */
    MainActivity main;

    @Before
    public void reset() {
        AdRequest.fill = false;
        NativeAdManager.nativeAds.clear();
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.isLoading = false;
        InterstitialAdManager.isShowing = false;
        InterstitialAdManager.showCount = 1;
        InterstitialAdManager.handler.removeCallbacks(InterstitialAdManager.resetFlagTask);
        AppOpenAdManager.appOpenAd = null;
        AppOpenAdManager.isShowing = false;
    }

    /**
     * With fill on, this polls for up to 200 × 10 ms, 2 s in all, until a native ad arrives,
     * idling the main looper so the load's answer is delivered. With fill off the loop is skipped,
     * and the single idle afterwards runs whatever the load posted.
     */
    void startMain(boolean fill) throws InterruptedException {
        AdRequest.fill = fill;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The native load runs on its own thread and answers on the main looper.
        for (int i = 0; i < 200 && NativeAdManager.nativeAds.isEmpty() && fill; i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the started intent, or null when the click showed an interstitial instead of moving
     * on.
     */
    Intent clickInstall() {
        main.findViewById(R.id.bt_install_app).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void filledAdsShowOnMainAndInterstitialsPauseFor30s() throws Exception {
        startMain(true);
        View adView = main.findViewById(R.id.ad_view);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals("Test ad", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("A test native ad.", ((TextView) adView.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Install", ((TextView) adView.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertNotNull(((ImageView) adView.findViewById(R.id.ad_icon)).getDrawable());

        assertNotNull(InterstitialAdManager.interstitialAd);
        // With an interstitial held, the click opens a dialog and starts nothing yet.
        assertNull(clickInstall());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 1500 ms of looper time closes the dialog, and the flow then starts ShareAPKActivity with
        // show_type 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareAPKActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("show_type", 0));

        // The next ad has loaded, but the 30 s pause lets the flow go on without it.
        assertNotNull(InterstitialAdManager.interstitialAd);
        assertNotNull(clickInstall());
        // Once the 30 s pause has passed, the click shows an ad again instead of starting the next
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(clickInstall());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void appOpenAdIsKept4Hours() throws Exception {
        startMain(true);
        // loadAd takes a null callback here, since this call only needs the ad loaded.
        AppOpenAdManager.loadAd(main, null);
        idle();
        AppOpenAd ad = AppOpenAdManager.appOpenAd;
        assertNotNull(ad);
        // 14,400,000 ms is 4 h, so moving loadTime back by one millisecond more makes the held ad
        // one millisecond too old.
        AppOpenAdManager.loadTime -= 14400001;
        int[] calls = new int[1];
        AdCallback count = () -> calls[0]++;
        // A stale ad is not shown. The callback still runs once, and the ad object stays held.
        AppOpenAdManager.showAd(main, count);
        assertEquals(1, calls[0]);
        assertSame(ad, AppOpenAdManager.appOpenAd);

        // A stale ad is replaced on the next load; a fresh one is shown and used up.
        AppOpenAdManager.loadAd(main, count);
        idle();
        // Here the load replaced the stale ad and answered once, bringing the count to 2. Showing
        // the fresh ad answers again (3) and clears appOpenAd.
        assertEquals(2, calls[0]);
        assertNotNull(AppOpenAdManager.appOpenAd);
        assertTrue(ad != AppOpenAdManager.appOpenAd);
        AppOpenAdManager.showAd(main, count);
        assertEquals(3, calls[0]);
        assertNull(AppOpenAdManager.appOpenAd);
    }

    @Test
    public void interstitialLoadAnswersItsCaller() throws Exception {
        startMain(false);
        int[] calls = new int[1];
        AdCallback count = () -> calls[0]++;
        InterstitialAdManager.loadAd(main, count);
        // With fill off, the first load does not answer until its failure is delivered.
        assertEquals(0, calls[0]);
        // A second caller while the load runs hears back at once; the first once it fails.
        InterstitialAdManager.loadAd(main, count);
        assertEquals(1, calls[0]);
        // Idling delivers the failed load, which answers the first caller.
        idle();
        assertEquals(2, calls[0]);

        // With fill on, the load answers after idling and the ad is held.
        AdRequest.fill = true;
        InterstitialAdManager.loadAd(main, count);
        idle();
        assertEquals(3, calls[0]);
        assertNotNull(InterstitialAdManager.interstitialAd);
        // With a valid ad held, nothing loads and the caller goes on.
        InterstitialAdManager.loadAd(main, count);
        assertEquals(4, calls[0]);
    }

    @Test
    public void withoutFillEachFlowGoesOn() throws Exception {
        startMain(false);
        // With no fill, the native ad view is hidden, no interstitial is held or loading, and
        // install starts the next activity directly.
        assertEquals(View.GONE, main.findViewById(R.id.ad_view).getVisibility());
        assertNull(InterstitialAdManager.interstitialAd);
        assertTrue(!InterstitialAdManager.isLoading);
        assertNotNull(clickInstall());

        boolean[] done = new boolean[1];
        // A failed app-open load still calls back after idling and leaves no ad held.
        AppOpenAdManager.loadAd(main, () -> done[0] = true);
        idle();
        assertTrue(done[0]);
        assertNull(AppOpenAdManager.appOpenAd);
    }
}
