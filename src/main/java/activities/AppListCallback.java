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
        ShareAPKActivity shareAPKActivity = this.activity;
        ArrayList arrayList = (ArrayList) obj;
        int flag = ShareAPKActivity.DEFAULT_FLAG;
        Objects.requireNonNull(shareAPKActivity);
        long currentTimeMillis = System.currentTimeMillis() - shareAPKActivity.lastLoadTime;
        // This keeps at least 400 ms after lastLoadTime before the list is shown. If 150 ms have
        // passed it waits 250; after 400 or more it posts with no delay.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowListRunnable(shareAPKActivity, arrayList), 400 - currentTimeMillis <= 0 ? 0L : 400 - currentTimeMillis);
        ((TextView) shareAPKActivity.findViewById(R.id.tv_title)).setText(shareAPKActivity.getString(R.string.all_app) + " (" + arrayList.size() + ")");
    }
}
