// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package i4;

import android.os.RemoteException;

/** A native ad loader builder. */
public class f0_2 {
    public w2_2 a = new w2_2();

    public void N0(w2_2 listener) throws RemoteException {
        this.a = listener;
    }

    public v2_2 c() throws RemoteException {
        return new v2_2(a);
    }
}
