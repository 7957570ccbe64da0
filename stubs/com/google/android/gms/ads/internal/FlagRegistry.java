// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

import android.content.Context;

/** Flags and their reader; off here, so loading needs nothing. */
public class FlagRegistry {
    public static final Flag APP_OPEN_LOAD_ON_EXECUTOR = new Flag(false);

    /** The context the SDK was last started with. */
    public static Context context;

    public static void initialize(Context context) {
        FlagRegistry.context = context;
    }

    public Object read(Flag flag) {
        return flag.get();
    }
}
