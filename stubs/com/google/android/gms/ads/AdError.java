// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads;

/** An ad error: code and message. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
