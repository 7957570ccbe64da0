package crashlytics;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class NonPendingEventFilter implements FilenameFilter {
    public static final NonPendingEventFilter INSTANCE = new NonPendingEventFilter();

    @Override
    public final boolean accept(File file, String str) {
        Charset charset = SessionEventStore.UTF_8;
        // A trailing underscore marks a pending event, so pending event files are left out.
        return str.startsWith("event") && !str.endsWith("_");
    }
}
