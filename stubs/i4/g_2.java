// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package i4;

import android.content.Context;

import l5.kt;

/** Builds an app open ad manager. */
public class g_2 {
    public g_2(m_2 clientApi, Context context, t3_2 adSize, String adUnitId, kt adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new j0_2();
    }
}
