/*
 * On click, shows the search bar, then 100 ms later runs DeferredAction with mode 3 on the search
 * EditText, posted to the main looper.
 */
package activities;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import deferred.DeferredAction;

public final class ShowSearchClickListener implements View.OnClickListener {
    public final EditText editText;
    public final View searchView;

    public ShowSearchClickListener(View searchView, EditText editText) {
        this.searchView = searchView;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        searchView.setVisibility(View.VISIBLE);
        // The 100 ms delay lets the bar appear before DeferredAction runs on the EditText.
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(editText, 3), 100);
    }
}
