// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

/** The request as sent to a loader. */
public class AdRequestParcel {
}
