// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package l5;

import android.content.Context;

/** Flags and their reader; off here, so loading needs nothing. */
public class zj {
    public static final uj h9 = new uj(false);

    /** The context the SDK was last started with. */
    public static Context context;

    public static void a(Context context) {
        zj.context = context;
    }

    public Object a(uj flag) {
        return flag.g();
    }
}
