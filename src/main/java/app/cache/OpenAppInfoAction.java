/*
 * Ad completion callback that opens AppInfoActivity for the item's package, with the package name
 * in the pkg extra. AdClickListener hands it to InterstitialAdManager, so the screen opens when
 * the ad flow reports completion.
 */
package app.cache;

import android.content.Intent;

import com.melnevio.shareapp.activities.AppInfoActivity;
import com.melnevio.shareapp.activities.ShareAPKActivity;
import com.melnevio.shareapp.ads.AdCallback;

import app.model.AppItem;

public class OpenAppInfoAction implements AdCallback {
    public final ShareAPKActivity activity;
    public final AppItem info;

    public OpenAppInfoAction(ShareAPKActivity activity, AppItem info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent(activity, AppInfoActivity.class);
        intent.putExtra("pkg", info.packageName);
        activity.startActivity(intent);
    }
}
