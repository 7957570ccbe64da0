/*
 * Copies an installed package's APK into a public Documents/ExtractedApk folder on a worker
 * thread, then hands a share intent for the copy to a ProgressTracker. The copy is named after the
 * app label, using the first name that is free, and is then passed to the media scanner. The
 * scanner's URI flows through MediaScanCallback into ShareIntentCallback, which puts it on the
 * SEND intent and passes the intent to the tracker. Each failure path instead passes null to the
 * tracker.
 */
package app.cache;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.melnevio.shareapp.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import progress.ProgressTracker;

public final class ApkExtractTask implements Runnable {
    public final Activity activity;
    public final String packageName;
    public final ProgressDialog dialog;

    @Override
    public final void run() {
        ProgressTracker tracker = new ProgressTracker(activity, dialog, 2);

        try {
            PackageManager pm = activity.getPackageManager();
            ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
            // sourceDir is the path of the installed base APK, which is read directly as the copy
            // source.
            String apkPath = app.sourceDir;
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("*/*");
            File apkFile = new File(apkPath);
            File folder =
                    new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "ExtractedApk");
            if (folder.isDirectory() || folder.mkdirs()) {
                // Example: the label "My App" gives my_app.apk; only spaces become underscores,
                // and the result is lowercased.
                File outFile =
                        new File(folder.getPath() + "/" + pm.getApplicationLabel(app).toString().replaceAll(" ", "_").toLowerCase() + ".apk");
                int number = 0;

                // Pick the first free name: name.apk, name(1).apk, name(2).apk, ...
                while (outFile.exists()) {
                    ++number;
                    // With my_app.apk taken, the loop tries my_app(1).apk, then my_app(2).apk, and
                    // so on.
                    outFile =
                            new File(folder.getPath() + "/" + pm.getApplicationLabel(app).toString().replaceAll(" ", "_").toLowerCase() + "(" + number + ")" + ".apk");
                }

                // createNewFile returns false if the file appeared after the check, which leads to
                // the null result below.
                if (outFile.createNewFile()) {
                    InputStream apkIn = new FileInputStream(apkFile);
                    OutputStream apkOut = new FileOutputStream(outFile);
                    byte[] buffer = new byte[1024];

                    // Both streams are closed however the copy ends.
                    try {
                        while (true) {
                            int readBytes = apkIn.read(buffer);
                            // read returns -1 at end of stream; each pass copies at most the
                            // 1024-byte buffer.
                            if (readBytes <= 0) {
                                break;
                            }

                            apkOut.write(buffer, 0, readBytes);
                        }
                    } finally {
                        apkIn.close();
                        apkOut.close();
                    }
                    String path = outFile.getPath();
                    // The tracker is reached only once the scanner reports back with the file's
                    // URI, so returning here skips the null report below.
                    MediaScannerConnection.scanFile(App.instance, new String[]{path},
                            null, new MediaScanCallback(new ShareIntentCallback(intent, tracker)));
                    return;
                }
            }

            // Reached when the folder can neither be found nor created, or when the output file
            // could not be created.
            tracker.accept(null);
        } catch (Exception e) {
            // Any failure, including an unknown package, is logged and reported like the above.
            e.printStackTrace();
            tracker.accept(null);
        }

    }

    public ApkExtractTask(Activity activity, String packageName, ProgressDialog dialog) {
        this.activity = activity;
        this.packageName = packageName;
        this.dialog = dialog;
    }
}
