package app.cache;

import android.os.Handler;
import android.os.Looper;

import app.model.NamedIconItem;

import java.util.HashMap;
import java.util.Map;

public class AppInfoCache {
    public static AppInfoCache instance;
    /**
     * Bound to the main looper, so posted deliveries run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Map<String, NamedIconItem> cache = new HashMap<>();

    /**
     * Created on first call and reused afterwards; the null check is not synchronized.
     */
    public static AppInfoCache getInstance() {
        if (instance == null)
            instance = new AppInfoCache();
        return instance;
    }
}
