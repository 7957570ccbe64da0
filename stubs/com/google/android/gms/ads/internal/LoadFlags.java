// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

/** Flags; off here. */
public class LoadFlags {
    public static final Flag LOAD_ON_EXECUTOR = new Flag(false);
}
