package activities;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnevio.shareapp.activities.ShareAPKActivity;

import functional.Consumer;

public final class FadeInRunnable implements Runnable {
    public final Consumer adapter;
    public final int delay;
    public final RecyclerView recyclerView;

    public FadeInRunnable(Consumer consumer, RecyclerView recyclerView, int delay) {
        this.adapter = consumer;
        this.recyclerView = recyclerView;
        this.delay = delay;
    }

    @Override
    public final void run() {
        Consumer consumer = this.adapter;
        ViewGroup viewGroup = this.recyclerView;
        int delay = this.delay;
        int flag = ShareAPKActivity.DEFAULT_FLAG;
        // The consumer gets TRUE before the fade starts. The view then animates to full opacity
        // over delay milliseconds.
        consumer.accept(Boolean.TRUE);
        viewGroup.animate().setDuration(delay).alpha(1.0f).start();
    }
}
