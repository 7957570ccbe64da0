/*
 * Receives the loaded app list and posts ShowListRunnable to the main looper no sooner than 400 ms
 * after activity.lastLoadTime. It then sets the title to the app count.
 */
package activities;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.melnevio.shareapp.R;
import com.melnevio.shareapp.activities.ShareAPKActivity;

import functional.Consumer;

import java.util.ArrayList;
import java.util.Objects;

public final class AppListCallback implements Consumer {
    public final ShareAPKActivity activity;

    public AppListCallback(ShareAPKActivity shareAPKActivity) {
        this.activity = shareAPKActivity;
    }

    @Override
    public final void accept(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Objects.requireNonNull(activity);
        long currentTimeMillis = System.currentTimeMillis() - activity.lastLoadTime;
        // For example, if 150 ms have passed since lastLoadTime the post waits 250 ms. At 400 ms
        // or more the delay becomes 0 and the list shows at once.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowListRunnable(activity, arrayList), 400 - currentTimeMillis <= 0 ? 0L : 400 - currentTimeMillis);
        ((TextView) activity.findViewById(R.id.tv_title)).setText(activity.getString(R.string.all_app) + " (" + arrayList.size() + ")");
    }
}
