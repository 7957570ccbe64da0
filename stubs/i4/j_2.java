// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package i4;

import android.content.Context;

import l5.kt;

/** Builds a native ad loader builder. */
public class j_2 {
    public j_2(m_2 clientApi, Context context, String adUnitId, kt adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new f0_2();
    }
}
