// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package com.google.android.gms.ads.internal;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** A native ad image: a drawable or a uri. */
public class NativeAdImage {
    public final Drawable drawable;
    public final Uri uri;

    public NativeAdImage(Drawable drawable, Uri uri) {
        this.drawable = drawable;
        this.uri = uri;
    }
}
