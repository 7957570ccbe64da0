/*
 * Passes a Boolean result to the adapter's apply method, together with the position fixed when
 * this object was built.
 */
package activities;

import com.melnevio.shareapp.activities.ShareAPKActivity;

import functional.Consumer;

public final class ToggleCallback implements Consumer {
    public final ShareAPKActivity activity;
    public final int position;

    public ToggleCallback(ShareAPKActivity shareAPKActivity, int position) {
        this.activity = shareAPKActivity;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be a Boolean, or the cast throws a ClassCastException.
        Boolean bool = (Boolean) obj;
        activity.adapter.apply(position, bool);
    }
}
