/*
 * Reacts to each change in the search field. It fades out the app list, passing a new
 * ProgressTracker that holds this watcher and the EditText, and it toggles the clear button. Only
 * onTextChanged does work; the before and after hooks are empty.
 */
package activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.melnevio.shareapp.R;
import com.melnevio.shareapp.activities.ShareAPKActivity;

import progress.ProgressTracker;

public class SearchTextWatcher implements TextWatcher {
    public final ShareAPKActivity activity;
    public final EditText editText;

    public SearchTextWatcher(ShareAPKActivity shareAPKActivity, EditText editText) {
        this.activity = shareAPKActivity;
        this.editText = editText;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A new ProgressTracker is built for each change, so every keystroke starts its own fade.
        // The arguments 50 and 200 are the same ones ShowListRunnable passes.
        this.activity.fadeOutView(this.activity.recyclerView, new ProgressTracker(this, this.editText, 1), 50, 200);
        // The clear button shows only while there is text.
        this.activity.findViewById(R.id.bt_clear_search).setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
