// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package c4;

import i4.h2_2;

/**
 * An ad request.
 * fill is the stand-in's one switch: false (the default) makes every load answer "no fill";
 * only a test's own call sets it true, and then loads deliver an ad.
 */
public class e_2 {
    public static boolean fill = false;

    public final h2_2 a;

    public e_2(a_2 builder) {
        this.a = new h2_2();
    }

    public static class a_2 {
    }
}
