// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package i4;

import android.content.Context;

/** Turns a request into what a loader sends. */
public class s3_2 {
    public static final s3_2 a = new s3_2();

    public h2_2 a(Context context, h2_2 request) {
        return request;
    }
}
