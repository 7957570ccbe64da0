/*
 * Touch handler for a row in an options popup; the code treats itself as an AppRowHolder. A press
 * marks the row. A release or cancel with a selection callback set fades out the activity's list
 * with a ToggleCallback, but only if the row's position differs from the adapter's selected one.
 * The popup is then dismissed in every release or cancel case.
 */
package app.cache;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.melnevio.shareapp.activities.ShareAPKActivity;

import activities.ToggleCallback;

import callbacks.ActivityRef;

import popup.AppRowHolder;

import popup.OptionsPopup.SelectionCallback;

public abstract class ShareTouchListener implements View.OnTouchListener {
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        int position = 0;
        // A press marks the row pressed and selected, and consumes the event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The cast throws a ClassCastException for any subclass other than AppRowHolder.
            AppRowHolder holder = (AppRowHolder)this;
            holder.pressCallback.accept(Boolean.TRUE);
            holder.itemView.setSelected(true);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            AppRowHolder holder = (AppRowHolder)this;
            SelectionCallback callback = holder.selectionCallback;
            if (callback != null) {
                position = holder.position;
                ShareAPKActivity act =
                        (ShareAPKActivity)((ActivityRef)callback).activity;
                // Touching the row that is already selected leaves the list alone but still closes
                // the popup below.
                if (position != act.adapter.selectedPosition) {
                    ToggleCallback anim = new ToggleCallback(act, position);
                    act.fadeOutView(act.recyclerView, anim, 200, 300);
                }
            }

            holder.popup.dismiss();
            return true;
        } else {
            // Returning false leaves moves and other actions unconsumed.
            return false;
        }
    }
}
