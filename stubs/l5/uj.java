// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package l5;

/** A flag and its value. */
public class uj {
    public final Object a;

    public uj(Object value) {
        this.a = value;
    }

    public Object g() {
        return a;
    }
}
