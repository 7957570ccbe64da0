/*
 * Sends clicks on the share screen's back control to the activity's onBackPressed, so it acts like
 * the system back key.
 */
package activities;

import android.view.View;

import com.melnevio.shareapp.activities.ShareAPKActivity;

public final class ShareBackClickListener implements View.OnClickListener {
    public final ShareAPKActivity activity;

    public ShareBackClickListener(ShareAPKActivity shareAPKActivity) {
        this.activity = shareAPKActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
