// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package i4;

import p4.c_2;

/** A native ad listener; this base one takes no ads. */
public class w2_2 {
    public void a(c_2 nativeAd) {
    }
}
