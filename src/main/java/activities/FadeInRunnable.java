/*
 * Calls the callback with TRUE, then fades the RecyclerView to full opacity. The delay field is
 * the fade's duration in milliseconds, not a wait before it starts.
 */
package activities;

import androidx.recyclerview.widget.RecyclerView;

import functional.Consumer;

public final class FadeInRunnable implements Runnable {
    public final Consumer callback;
    public final int delay;
    public final RecyclerView recyclerView;

    public FadeInRunnable(Consumer consumer, RecyclerView recyclerView, int delay) {
        this.callback = consumer;
        this.recyclerView = recyclerView;
        this.delay = delay;
    }

    @Override
    public final void run() {
        // The callback runs before the fade starts, so whatever it does is finished before the
        // fade-in begins.
        callback.accept(Boolean.TRUE);
        recyclerView.animate().setDuration(delay).alpha(1.0f).start();
    }
}
