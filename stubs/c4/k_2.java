// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package c4;

/** A load error. */
public class k_2 extends a_2 {
    public k_2(int code, String message) {
        super(code, message);
    }
}
