package app.cache;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.melnevio.shareapp.activities.ShareAPKActivity;

import activities.ToggleCallback;

import callbacks.ActivityRef;

import popup.AppRowHolder;

import popup.OptionsPopup.SelectionCallback;

/**
 * Only valid as a superclass of AppRowHolder, since onTouch casts this to it.
 */
public abstract class ShareTouchListener implements View.OnTouchListener {
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        int action = 0;
        // 0 is ACTION_DOWN: mark the row pressed and selected, and consume the event.
        if (event.getAction() == 0) {
            AppRowHolder holder = (AppRowHolder)this;
            holder.pressCallback.accept(Boolean.TRUE);
            holder.itemView.setSelected(true);
            return true;
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            AppRowHolder holder = (AppRowHolder)this;
            SelectionCallback callback = holder.selectionCallback;
            if (callback != null) {
                action = holder.position;
                ShareAPKActivity act =
                        (ShareAPKActivity)((ActivityRef)callback).activity;
                // Touching the already selected position only closes the popup; another position
                // fades the list first.
                if (action != act.adapter.selectedPosition) {
                    ToggleCallback anim = new ToggleCallback(act, action);
                    act.fadeOutView(act.recyclerView, anim, 200, 300);
                }
            }

            holder.popup.dismiss();
            return true;
        } else {
            // Other actions, such as ACTION_MOVE, are not consumed.
            return false;
        }
    }
}
