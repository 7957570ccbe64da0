// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package e4;

import android.content.Context;
import android.os.RemoteException;

import c4.e_2;

import i4.j0_2;

import l5.rf;
import l5.s20;

/** Sends an app open ad request from an executor. */
public class b_2 implements Runnable {
    public final Context a;
    public final String b;
    public final e_2 c;
    public final a_2.a_3 d;

    public b_2(Context context, String adUnitId, e_2 request, a_2.a_3 callback) {
        this.a = context;
        this.b = adUnitId;
        this.c = request;
        this.d = callback;
    }

    @Override
    public void run() {
        try {
            j0_2 adManager = new j0_2();
            adManager.z2(new rf(d, b));
            adManager.V1(c.a);
        } catch (RemoteException e) {
            s20.i("#007 Could not call remote method.", e);
        }
    }
}
