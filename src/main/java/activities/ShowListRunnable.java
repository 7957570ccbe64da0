package activities;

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
        ShareAPKActivity shareAPKActivity = this.activity;
        ArrayList arrayList = this.results;
        // 8 is View.GONE. The new results go to fadeOutView inside SearchResultCallback.
        shareAPKActivity.progressBar.setVisibility(8);
        shareAPKActivity.fadeOutView(shareAPKActivity.recyclerView, new SearchResultCallback(shareAPKActivity, arrayList), 50, 200);
        // Clearing loading lets ShareDialogClickListener open the show-type dialog again.
        shareAPKActivity.loading = false;
    }
}
