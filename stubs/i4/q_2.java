// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package i4;

import l5.zj;

/** Holds the flag reader. */
public class q_2 {
    public static final q_2 d = new q_2();

    public final zj c = new zj();
}
