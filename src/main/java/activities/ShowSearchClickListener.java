package activities;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.melnevio.shareapp.activities.ShareAPKActivity;

import deferred.DeferredAction;

public final class ShowSearchClickListener implements View.OnClickListener {
    public final EditText editText;
    public final View view;

    public ShowSearchClickListener(View view, EditText editText) {
        this.view = view;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        View searchView = this.view;
        EditText editText = this.editText;
        int flag = ShareAPKActivity.DEFAULT_FLAG;
        searchView.setVisibility(0);
        // 0 is View.VISIBLE. The 100 ms delay lets the bar appear before DeferredAction runs on
        // the EditText.
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(editText, 3), 100);
    }
}
