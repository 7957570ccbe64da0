// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package l5;

import i4.w2_2;

import p4.c_2;

/** Hands each loaded native ad to the app's listener. */
public class ew extends w2_2 {
    public final c_2.c_3 b;

    public ew(c_2.c_3 listener) {
        this.b = listener;
    }

    @Override
    public void a(c_2 nativeAd) {
        b.a(nativeAd);
    }
}
