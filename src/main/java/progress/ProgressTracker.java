package progress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import activities.SearchTextWatcher;

import app.permission.InstalledAppAdapter;

import com.melnevio.shareapp.R;

import functional.Consumer;

public final class ProgressTracker implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProgressTracker(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        // Kind 1 expects (SearchTextWatcher, EditText) and a Boolean; kind 2 expects (Activity,
        // ProgressDialog) and the share intent, null when the copy failed.
        switch (kind) {
            case 1: {
                InstalledAppAdapter adapter = ((SearchTextWatcher) first).activity.adapter;
                adapter.query = ((EditText) second).getText().toString();
                adapter.apply(adapter.showType, (Boolean) value);
                return;
            }
            default: {
                Activity activity = (Activity) first;
                ProgressDialog dialog = (ProgressDialog) second;
                // Called from the copy thread or the media scanner, so the UI work is posted.
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    if (value == null) {
                        Toast.makeText(activity, R.string.list_share_failed, Toast.LENGTH_SHORT).show();
                    } else {
                        activity.startActivity(Intent.createChooser((Intent) value, activity.getString(R.string.list_share_apk)));
                    }
                });
            }
        }
    }
}
