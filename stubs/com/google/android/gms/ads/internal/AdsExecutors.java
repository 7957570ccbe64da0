// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The background executor. */
public class AdsExecutors {
    public static final Executor BACKGROUND = Executors.newSingleThreadExecutor();
}
