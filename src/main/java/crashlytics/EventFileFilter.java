package crashlytics;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    public static final EventFileFilter INSTANCE = new EventFileFilter();

    @Override
    public final boolean accept(File file, String str) {
        Charset charset = SessionEventStore.UTF_8;
        // Accepts pending and non-pending event files alike.
        return str.startsWith("event");
    }
}
