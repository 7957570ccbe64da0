/*
 * Drives the app's start screens under Robolectric: splash, language picker, onboarding and main.
 * Each test builds an activity and runs the main looper until the activity's posted work has run.
 * It then uses open to build whatever activity that screen last started, and checks the type of
 * that activity. Preferences named "language_code" link the screens: the set_language flag decides
 * whether splash goes to LanguageActivity or MainActivity, and the stored code sets the onboarding
 * locale and the flag that main shows.
 */
package com.melnevio.shareapp.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import activities.SplashTimeoutRunnable;

import com.google.android.gms.ads.internal.FlagRegistry;
import com.melnevio.shareapp.App;
import com.melnevio.shareapp.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Takes the intent that `from` last started off Robolectric's list and builds that activity
     * through create, start and resume. If nothing was started, `next` is null and getComponent
     * throws, so callers first check that the screen moved on.
     */
    static Activity open(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void splashShowsLoadingThenLanguageOnFirstLaunchAndMainLater() throws Exception {
        // App's StartupTask starts the ads SDK on its own thread.
        for (int i = 0; i < 300 && FlagRegistry.context != App.instance; i++) {
            Thread.sleep(10);
        }
        // The polling above waits at most 300 × 10 ms, 3 s in all. If the context never arrives,
        // this assertion fails instead of letting splash run first.
        assertTrue(FlagRegistry.context == App.instance);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView loading = splash.findViewById(R.id.img_loading);
        // Each round idles the main looper after sleeping, so work that background threads posted
        // gets delivered, for up to 3 s, until the loading image has a drawable.
        for (int i = 0; i < 300 && loading.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(loading.getDrawable());
        // No set_language flag is stored yet, so a finished splash has started the language
        // picker.
        assertTrue(splash.isFinishing());
        assertTrue(open(splash) instanceof LanguageActivity);

        // apply updates the in-memory preferences at once, so the next splash already reads the
        // flag and should route to MainActivity.
        App.instance.getSharedPreferences("language_code", 0).edit().putBoolean("set_language", true).apply();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This runs only the tasks already due and does not move the clock, so this path is not
        // waiting on the 8 s fallback.
        shadowOf(getMainLooper()).idle();
        assertTrue(open(again) instanceof MainActivity);
    }

    @Test
    public void splashFallbackGoesOnAfter8sWhenTheAdStepNeverAnswers() throws Exception {
        // The splash is only created, not started or resumed, which leaves its posted messages in
        // the queue.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Drops every message due before the fallback, the ad step's answer among them.
        MessageQueue queue = getMainLooper().getQueue();
        // mMessages is the head of the queue's linked list of pending messages, ordered by due
        // time. Walking `next` finds the first message whose callback is a SplashTimeoutRunnable.
        // If there is no such message, `message` becomes null and getCallback throws.
        Message message = ReflectionHelpers.getField(queue, "mMessages");
        while (!(message.getCallback() instanceof SplashTimeoutRunnable)) {
            message = ReflectionHelpers.getField(message, "next");
        }
        // Making the fallback message the new head drops every message before it.
        ReflectionHelpers.setField(queue, "mMessages", message);
        // At 7990 ms the clock is just short of 8 s, so nothing has started. The 10 ms after that
        // reach 8000 ms, the fallback runs, and with no language stored it opens the picker.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(7990));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(open(splash) instanceof LanguageActivity);
    }

    @Test
    public void languagePickIsStoredUsedByNextScreensAndShownOnMain() throws Exception {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = language.findViewById(R.id.rcv_language);
        // Nine languages are listed, and the row at child index 1 is Italy.
        assertEquals(9, list.getAdapter().getItemCount());
        View italy = list.getChildAt(1);
        assertEquals("Italy", ((TextView) italy.findViewById(R.id.txt_name)).getText().toString());
        // The click stores the row's code, "it", at once. A back press afterwards leaves the
        // picker open.
        italy.performClick();
        assertEquals("it", App.instance.getSharedPreferences("language_code", 0).getString("code", null));
        language.onBackPressed();
        assertFalse(language.isFinishing());

        // Done sets set_language and opens onboarding, whose resources already use the chosen
        // locale.
        language.findViewById(R.id.bt_done_language).performClick();
        assertTrue(App.instance.getSharedPreferences("language_code", 0).getBoolean("set_language", false));
        Activity onBoarding = open(language);
        assertTrue(onBoarding instanceof OnBoardingActivity);
        assertEquals("it", onBoarding.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // A fresh main activity reads the stored code. getCreatedFromResId shows which drawable
        // resource the flag image was built from.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView flag = main.findViewById(R.id.img_language);
        assertEquals(R.drawable.flag_italy, shadowOf(flag.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void onBoardingNextWalksThreePagesThenOpensMain() throws Exception {
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        for (int page = 0; page < 3; page++) {
            shadowOf(getMainLooper()).idle();
            assertEquals(page, onBoarding.pager.getCurrentItem());
            // This finds the page's fragment by the "android:switcher:<pager id>:<position>" tag
            // that fragment pager adapters give their pages, then clicks that page's next button.
            onBoarding.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_on_boarding + ":" + page)
                    .requireView().findViewById(R.id.bt_next).performClick();
        }
        // Next on the third page, index 2, finishes onboarding and starts MainActivity.
        assertTrue(onBoarding.isFinishing());
        assertTrue(open(onBoarding) instanceof MainActivity);
    }
}
