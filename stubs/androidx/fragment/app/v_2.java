// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package androidx.fragment.app;

import c4.a_2;

/** A full-screen ad's callback: o dismissed, p failed to show, q shown. */
public abstract class v_2 {
    public abstract void o();

    public abstract void p(a_2 adError);

    public abstract void q();
}
