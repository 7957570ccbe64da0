// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package l4;

import c4.k_2;

/** An interstitial load callback. */
public abstract class b_2 {
    public abstract void c(k_2 loadAdError);

    public abstract void d(Object ad);
}
