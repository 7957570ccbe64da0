// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package i4;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c4.e_2;
import c4.k_2;

import e4.a_2;

import l5.rf;

/** An app open ad manager: a load answers on the main thread, with an ad only when e_2.fill is set. */
public class j0_2 {
    public rf a;

    public void z2(rf listener) throws RemoteException {
        this.a = listener;
    }

    public void V1(h2_2 request) throws RemoteException {
        a_2.a_3 callback = a.a;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (e_2.fill) callback.d(new a_2());
            else callback.c(new k_2(3, "No fill."));
        });
    }
}
