/*
 * Drives MainActivity. The open helper starts it, lets posted work run and clears any started
 * activities, and next describes the following started screen by its class and show_type extra.
 * The tests cover the list buttons, the single exit dialog on back, the rate dialog's schedule and
 * store link, and the cover screen started on returning to the foreground.
 */
package com.melnevio.shareapp.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.melnevio.shareapp.App;
import com.melnevio.shareapp.R;
import com.melnevio.shareapp.ads.FixOpenAdsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // A main screen started first also gets the foreground cover (see the last test).
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    static String next(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // -1 marks a screen started without a show_type extra, as the language screen is.
        return intent.getComponent().getShortClassName() + " " + intent.getIntExtra("show_type", -1);
    }

    @Test
    public void buttonsOpenTheListsAndFlagOpensLanguage() {
        MainActivity main = open();
        main.findViewById(R.id.bt_install_app).performClick();
        // The three list buttons open the same activity with show types 1, 2 and 0.
        assertEquals(".activities.ShareAPKActivity 1", next(main));
        main.findViewById(R.id.bt_system_app).performClick();
        assertEquals(".activities.ShareAPKActivity 2", next(main));
        main.findViewById(R.id.bt_all_app).performClick();
        assertEquals(".activities.ShareAPKActivity 0", next(main));
        main.findViewById(R.id.img_language).performClick();
        assertEquals(".activities.LanguageActivity -1", next(main));
    }

    @Test
    public void backShowsOneExitDialogThatCancelsOrLeaves() {
        MainActivity main = open();
        main.onBackPressed();
        // A second back press while the dialog is up adds no other dialog; only one is ever shown.
        main.onBackPressed();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateDialogOnCounts3_6_9UntilRatedAndRatingOpensTheStore() {
        List<Integer> shownAt = new ArrayList<>();
        // Opens twelve times in one process, so the count stored in shared preferences carries
        // from each open to the next.
        for (int count = 0; count < 12; count++) {
            int before = ShadowDialog.getShownDialogs().size();
            open();
            if (ShadowDialog.getShownDialogs().size() > before) {
                shownAt.add(count);
            }
        }
        // Zero-based opens 3, 6 and 9 show the dialog; the others don't.
        assertEquals(Arrays.asList(3, 6, 9), shownAt);

        SharedPreferences prefs = App.instance.getSharedPreferences("rate_utils_new", 0);
        // Setting the stored count to 3 makes the next open show the dialog again.
        prefs.edit().putLong("showed_count", 3).apply();
        MainActivity main = open();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_rate).performClick();
        assertEquals("market://details?id=com.melnevio.shareapp", shadowOf(main).getNextStartedActivity().getDataString());
        // A count of 6 would also show the dialog, so its absence shows that rating stops it.
        prefs.edit().putLong("showed_count", 6).apply();
        int before = ShadowDialog.getShownDialogs().size();
        open();
        assertEquals(before, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backToForegroundCoversMainWithFixOpenAdsUntilTheAdStepEnds() {
        // On a device the library's manifest provider starts the foreground events; Robolectric installs none.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop();
        // The lifecycle library reports the move to the background after a delay, so a second of
        // idle time lets that event arrive before the return.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drops activities started during setup, so the next read gets only the one started on
        // return.
        shadowOf(controller.get()).clearNextStartedActivities();

        controller.restart().resume();
        Intent cover = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(FixOpenAdsActivity.class.getName(), cover.getComponent().getClassName());
        FixOpenAdsActivity fix = Robolectric.buildActivity(FixOpenAdsActivity.class, cover).setup().get();
        // The cover closes itself within 300 ms of idle time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(fix.isFinishing());

        FixOpenAdsActivity again = Robolectric.buildActivity(FixOpenAdsActivity.class, cover).setup().get();
        // A second cover is closed by its continue button instead of by waiting.
        again.findViewById(R.id.bt_continue).performClick();
        assertTrue(again.isFinishing());
    }
}
