// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package i4;

/** An ad size. */
public class t3_2 {
    public static t3_2 L() {
        return new t3_2();
    }
}
