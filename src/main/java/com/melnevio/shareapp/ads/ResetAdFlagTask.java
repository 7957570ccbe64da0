/*
 * Shared runnable that sets showCount back to 1, which ends the interstitial block.
 */
package com.melnevio.shareapp.ads;

public final class ResetAdFlagTask implements Runnable {
    public static final ResetAdFlagTask INSTANCE = new ResetAdFlagTask();

    @Override
    public final void run() {
        InterstitialAdManager.showCount = 1;
    }
}
