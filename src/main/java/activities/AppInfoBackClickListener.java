/*
 * Sends a click on the app-info screen's back control to the activity's own onBackPressed, so it
 * acts like the system back key.
 */
package activities;

import android.view.View;

import com.melnevio.shareapp.activities.AppInfoActivity;

public final class AppInfoBackClickListener implements View.OnClickListener {
    public final AppInfoActivity activity;

    public AppInfoBackClickListener(AppInfoActivity appInfoActivity) {
        this.activity = appInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
