// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package c4;

import android.content.Context;

import i4.s3_2;
import i4.v2_2;

/** A native ad loader. */
public class d_2 {
    public final Context a;
    public final v2_2 b;
    public final s3_2 c;

    public d_2(Context context, v2_2 loader, s3_2 converter) {
        this.a = context;
        this.b = loader;
        this.c = converter;
    }

    public void a(e_2 request) {
        b.a(c.a(a, request.a));
    }
}
