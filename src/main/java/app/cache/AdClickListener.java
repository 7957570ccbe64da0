/*
 * Click handler for an action dialog entry. It asks InterstitialAdManager to show an ad, handing
 * it an OpenAppInfoAction that opens the info screen for the item. It then dismisses the dialog in
 * the same click.
 */
package app.cache;

import android.view.View;

import com.melnevio.shareapp.ads.InterstitialAdManager;
import com.melnevio.shareapp.activities.ShareAPKActivity;

import app.model.AppItem;

import dialogs.ActionDialog;

public final class AdClickListener implements View.OnClickListener {
    public final ShareAPKActivity activity;
    public final AppItem info;
    public final ActionDialog dialog;

    @Override
    public final void onClick(View view) {
        InterstitialAdManager.showAd(activity, new OpenAppInfoAction(activity, info));
        dialog.dismiss();
    }

    public AdClickListener(ShareAPKActivity activity, AppItem info, ActionDialog dialog) {
        this.activity = activity;
        this.info = info;
        this.dialog = dialog;
    }
}
