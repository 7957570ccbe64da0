// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package l5;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The background executor. */
public class i20 {
    public static final Executor a = Executors.newSingleThreadExecutor();
}
