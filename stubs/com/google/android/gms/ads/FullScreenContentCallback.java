// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads;

/** A full-screen ad's callback: dismissed, failed to show, shown. */
public abstract class FullScreenContentCallback {
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);

    public abstract void onAdShowedFullScreenContent();
}
