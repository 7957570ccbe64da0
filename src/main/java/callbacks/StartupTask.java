package callbacks;

import com.google.android.gms.ads.internal.AdsClient;
import com.melnevio.shareapp.App;

/**
 * App's start-up work, run on its own thread: initialises the ads SDK.
 */
public final class StartupTask implements Runnable {
    public static final StartupTask INSTANCE = new StartupTask();

    @Override
    public final void run() {
        AdsClient.INSTANCE.initialize(App.instance);
    }
}
