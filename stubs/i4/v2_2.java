// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package i4;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import c4.e_2;

import l5.cw;

import p4.c_2;

/** A native ad loader: a load hands an ad to the listener on the main thread only when e_2.fill is set. */
public class v2_2 {
    public final w2_2 a;

    public v2_2(w2_2 listener) {
        this.a = listener;
    }

    public void a(h2_2 request) {
        if (!e_2.fill) return;
        c_2 nativeAd = new c_2("Test ad", "A test native ad.", "Install",
                new cw(new ColorDrawable(Color.BLUE), null));
        new Handler(Looper.getMainLooper()).post(() -> a.a(nativeAd));
    }
}
