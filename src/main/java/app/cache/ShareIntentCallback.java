/*
 * Consumer that attaches the scanned APK's URI to the share intent as its stream extra, then
 * passes the finished intent to the next Consumer, which is the ProgressTracker in ApkExtractTask.
 */
package app.cache;

import android.content.Intent;
import android.net.Uri;

import functional.Consumer;

public final class ShareIntentCallback implements Consumer {
    public final Intent intent;
    public final Consumer callback;

    @Override
    public final void accept(Object value) {
        // The value must be a Uri or null; anything else throws a ClassCastException.
        intent.putExtra("android.intent.extra.STREAM", (Uri)value);
        callback.accept(intent);
    }

    public ShareIntentCallback(Intent intent, Consumer callback) {
        this.intent = intent;
        this.callback = callback;
    }
}
