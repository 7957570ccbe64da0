/*
 * Consumer for a loaded app list. AppListCallback handles the list first; then the title is set to
 * the R.string.system_app text followed by the count in brackets, such as " (12)" for 12 entries.
 */
package callbacks;

import android.widget.TextView;

import activities.AppListCallback;

import com.melnevio.shareapp.R;
import com.melnevio.shareapp.activities.ShareAPKActivity;

import functional.Consumer;

import java.util.ArrayList;

/**
 * As AppListCallback, with the title of its own list.
 */
public final class AppsCallback implements Consumer {
    public final ShareAPKActivity activity;

    public AppsCallback(ShareAPKActivity shareAPKActivity) {
        this.activity = shareAPKActivity;
    }

    @Override
    public final void accept(Object obj) {
        // obj must be an ArrayList, or the cast on the next line throws ClassCastException.
        new AppListCallback(activity).accept(obj);
        ((TextView) activity.findViewById(R.id.tv_title)).setText(activity.getString(R.string.system_app) + " (" + ((ArrayList) obj).size() + ")");
    }
}
