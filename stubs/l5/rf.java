// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package l5;

import e4.a_2;

/** Carries an app open ad load callback to the ad manager. */
public class rf {
    public final a_2.a_3 a;
    public final String b;

    public rf(a_2.a_3 callback, String adUnitId) {
        this.a = callback;
        this.b = adUnitId;
    }
}
