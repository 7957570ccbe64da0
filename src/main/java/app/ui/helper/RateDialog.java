package app.ui.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melnevio.shareapp.App;
import com.melnevio.shareapp.R;

/**
 * Rate prompt; its state lives in the "rate_utils_new" preferences (showed_count, click_rate).
 */
public class RateDialog {

    public static long getShowedCount() {
        return App.instance.getSharedPreferences("rate_utils_new", Context.MODE_PRIVATE).getLong("showed_count", 0);
    }

    /**
     * The rate button stores click_rate, which ends the prompt, and opens the app's store page.
     */
    public static void showRateDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_rate);
        dialog.findViewById(R.id.bt_rate).setOnClickListener(v -> {
            App.instance.getSharedPreferences("rate_utils_new", Context.MODE_PRIVATE).edit().putBoolean("click_rate", true).apply();
            dialog.dismiss();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        });
        dialog.show();
    }
}
