// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package e4;

import android.app.Activity;

import androidx.fragment.app.v_2;

import c4.k_2;

/** An app open ad: showing it reports shown, then dismissed. */
public class a_2 {
    public v_2 a;

    public void c(v_2 callback) {
        this.a = callback;
    }

    public void d(Activity activity) {
        a.q();
        a.o();
    }

    public abstract static class a_3 {
        public abstract void c(k_2 loadAdError);

        public abstract void d(Object ad);
    }
}
