// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package c4;

import android.content.Context;
import android.os.Looper;

/** Argument and thread checks. */
public class g_2 {
    public static void v(Context context, String message) {
        if (context == null) throw new NullPointerException(message);
    }

    public static void q(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
