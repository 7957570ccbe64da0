/*
 * Broadcast receiver for package installs and removals. It passes each event, as an added flag and
 * a package name, to every listener in the static list.
 */
package com.melnevio.shareapp.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

/**
 * Reports installed and removed packages to the registered listeners.
 */
public class AppSystemFollow extends BroadcastReceiver {
    /**
     * Static, so every receiver instance reports to the same listeners.
     */
    public static final ArrayList<PackageChangeListener> listeners = new ArrayList<>();

    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so a filter without this scheme would match
        // none of them.
        filter.addDataScheme("package");
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean added = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction());
        // Loops over a copy, so a listener can add or remove listeners during its callback without
        // a ConcurrentModificationException.
        for (PackageChangeListener listener : new ArrayList<>(listeners)) {
            // For the data URI package:com.example.app, the scheme-specific part is
            // com.example.app.
            listener.onPackageChanged(added, intent.getData().getSchemeSpecificPart());
        }
    }

    public interface PackageChangeListener {
        void onPackageChanged(boolean added, String packageName);
    }
}
