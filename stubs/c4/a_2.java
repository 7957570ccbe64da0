// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package c4;

/** An ad error: code and message. */
public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
