// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package l5;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** A native ad image: a drawable or a uri. */
public class cw {
    public final Drawable b;
    public final Uri c;

    public cw(Drawable drawable, Uri uri) {
        this.b = drawable;
        this.c = uri;
    }
}
