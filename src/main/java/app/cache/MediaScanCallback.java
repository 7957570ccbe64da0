/*
 * Forwards the URI from a finished media scan to an optional Consumer; with no callback the result
 * is dropped. ApkExtractTask uses it to pass the scanned APK's URI on to ShareIntentCallback.
 */
package app.cache;

import android.media.MediaScannerConnection;
import android.net.Uri;

import functional.Consumer;

public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final Consumer callback;

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        if (callback != null) {
            // The URI is null when the scan failed, and it is passed on as is.
            callback.accept(uri);
        }

    }

    public MediaScanCallback(Consumer callback) {
        this.callback = callback;
    }
}
