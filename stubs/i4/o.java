// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package i4;

import android.content.Context;

import l5.zj;

/** The SDK's client: its API handle, and its initialisation. */
public class o {
    public static final o f = new o();

    public final m_2 b = new m_2();

    public void a(Context context) {
        zj.a(context);
    }
}
