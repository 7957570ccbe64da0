// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package l4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.v_2;

import c4.e_2;
import c4.k_2;

/** An interstitial ad: a load answers on the main thread; showing reports shown, then dismissed. */
public class a_2 {
    public v_2 a;

    public static void b(Context context, String adUnitId, e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (e_2.fill) callback.d(new a_2());
            else callback.c(new k_2(3, "No fill."));
        });
    }

    public void c(v_2 callback) {
        this.a = callback;
    }

    public void e(Activity activity) {
        a.q();
        a.o();
    }
}
