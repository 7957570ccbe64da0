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
        ShareAPKActivity shareAPKActivity = this.activity;
        ArrayList arrayList = this.results;
        Boolean bool = (Boolean) obj;
        InstalledAppAdapter installedAppAdapter = shareAPKActivity.adapter;
        // The results replace the adapter's list before apply redraws it with the current
        // showType. The Boolean passed in is not used.
        installedAppAdapter.apps = arrayList;
        installedAppAdapter.apply(installedAppAdapter.showType, true);
    }
}
