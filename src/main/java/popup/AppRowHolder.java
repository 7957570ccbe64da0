/*
 * Makes one CheckedTextView row its own touch listener: the constructor keeps the row's setChecked
 * as the press callback, along with the row's position, the selection callback and the popup, then
 * registers itself on the row.
 */
package popup;

import android.view.View;
import android.widget.CheckedTextView;

import app.cache.ShareTouchListener;

import functional.Consumer;

/**
 * A row of an OptionsPopup: pressing checks it, releasing picks its position.
 */
public class AppRowHolder extends ShareTouchListener {
    public final Consumer<Boolean> pressCallback;
    public final View itemView;
    public final OptionsPopup.SelectionCallback selectionCallback;
    public final int position;
    public final OptionsPopup popup;

    public AppRowHolder(CheckedTextView itemView, int position, OptionsPopup.SelectionCallback selectionCallback, OptionsPopup popup) {
        this.pressCallback = itemView::setChecked;
        this.itemView = itemView;
        this.selectionCallback = selectionCallback;
        this.position = position;
        this.popup = popup;
        // Registering here is what keeps the holder reachable, so callers may drop the returned
        // instance.
        itemView.setOnTouchListener(this);
    }
}
