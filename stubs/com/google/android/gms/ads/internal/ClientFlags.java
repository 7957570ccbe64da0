// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

/** Holds the flag registry that reads flags. */
public class ClientFlags {
    public static final ClientFlags INSTANCE = new ClientFlags();

    public final FlagRegistry registry = new FlagRegistry();
}
