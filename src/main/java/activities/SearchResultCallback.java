/*
 * Ignores its argument. It points the adapter's apps at the stored results list and re-applies the
 * adapter's current showType with true.
 */
package activities;

import com.melnevio.shareapp.activities.ShareAPKActivity;

import app.permission.InstalledAppAdapter;

import functional.Consumer;

import java.util.ArrayList;

public final class SearchResultCallback implements Consumer {
    public final ShareAPKActivity activity;
    public final ArrayList results;

    public SearchResultCallback(ShareAPKActivity shareAPKActivity, ArrayList arrayList) {
        this.activity = shareAPKActivity;
        this.results = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        InstalledAppAdapter installedAppAdapter = activity.adapter;
        // The adapter is given this same list object, not a copy, so later changes to results also
        // reach the adapter.
        installedAppAdapter.apps = results;
        installedAppAdapter.apply(installedAppAdapter.showType, true);
    }
}
