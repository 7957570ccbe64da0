/*
 * Accepts every file whose name starts with "event", both pending and finished; the directory
 * argument is ignored.
 */
package crashlytics;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    public static final EventFileFilter INSTANCE = new EventFileFilter();

    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith("event");
    }
}
