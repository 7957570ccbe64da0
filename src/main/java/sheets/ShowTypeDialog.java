/*
 * Fills a popup with one CheckedTextView per sort-order string, in array order, and wires each to
 * activityRef through an AppRowHolder whose position is the row's index.
 */
package sheets;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import callbacks.ActivityRef;

import com.melnevio.shareapp.R;

import popup.AppRowHolder;
import popup.OptionsPopup;

/**
 * Lists the sort orders with the current one checked; a row's position is its order.
 */
public class ShowTypeDialog extends OptionsPopup {
    public ShowTypeDialog(Activity activity, int currentOrder, ActivityRef activityRef, boolean flag) {
        super(activity);
        setContentView(R.layout.dialog_show_type);
        ViewGroup list = findViewById(R.id.ll_show_type);
        String[] orders = activity.getResources().getStringArray(R.array.sort_orders);
        for (int i = 0; i < orders.length; i++) {
            CheckedTextView row = (CheckedTextView) getLayoutInflater().inflate(R.layout.item_show_type, list, false);
            row.setText(orders[i]);
            // Only the row at currentOrder is checked: order 1 checks the second row, and an
            // out-of-range order checks none.
            row.setChecked(i == currentOrder);
            list.addView(row);
            // The holder registers itself as the row's touch listener, so this unstored instance
            // stays reachable.
            new AppRowHolder(row, i, activityRef, this);
        }
    }
}
