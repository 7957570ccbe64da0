// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package p4;

import l5.cw;

/** A native ad: headline, body, call to action and icon. */
public class c_2 {
    public final String headline;
    public final String body;
    public final String callToAction;
    public final cw icon;

    public c_2(String headline, String body, String callToAction, cw icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    public String a() {
        return body;
    }

    public String b() {
        return callToAction;
    }

    public String c() {
        return headline;
    }

    public cw d() {
        return icon;
    }

    public interface c_3 {
        void a(c_2 nativeAd);
    }
}
