// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package l5;

/** Flags; off here. */
public class hl {
    public static final uj b = new uj(false);
}
