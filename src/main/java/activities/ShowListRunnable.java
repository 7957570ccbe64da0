/*
 * Posted by AppListCallback. It hides the progress bar, fades out the list with a
 * SearchResultCallback that installs the loaded apps, and clears the activity's loading flag.
 */
package activities;

import android.view.View;

import com.melnevio.shareapp.activities.ShareAPKActivity;

import java.util.ArrayList;

public final class ShowListRunnable implements Runnable {
    public final ShareAPKActivity activity;
    public final ArrayList results;

    public ShowListRunnable(ShareAPKActivity shareAPKActivity, ArrayList arrayList) {
        this.activity = shareAPKActivity;
        this.results = arrayList;
    }

    @Override
    public final void run() {
        // The new results go to fadeOutView inside SearchResultCallback.
        activity.progressBar.setVisibility(View.GONE);
        activity.fadeOutView(activity.recyclerView, new SearchResultCallback(activity, results), 50, 200);
        // loading turns false right after the fade starts. ShareDialogClickListener opens its
        // show-type dialog only while this flag is false.
        activity.loading = false;
    }
}
