/*
 * Accepts event files but rejects names ending in "_", which writeEvent adds to pending events.
 * Only finished events pass.
 */
package crashlytics;

import java.io.File;
import java.io.FilenameFilter;

public final class NonPendingEventFilter implements FilenameFilter {
    public static final NonPendingEventFilter INSTANCE = new NonPendingEventFilter();

    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith("event") && !name.endsWith("_");
    }
}
