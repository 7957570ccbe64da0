/*
 * Compares in one of two modes. BY_NAME compares File names by their first FILE_NAME_PREFIX_LENGTH
 * characters. BY_TIMESTAMP orders AppItems by timestamp, newest first.
 */
package crashlytics;

import app.model.AppItem;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public static final SortComparator BY_NAME = new SortComparator(0);
    public static final SortComparator BY_TIMESTAMP = new SortComparator(1);
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object other) {
        switch (this.mode) {
            case 0:
                File file = (File) obj;
                File file2 = (File) other;
                // Both names must have at least 15 characters, or substring throws. Names from
                // writeEvent have 15 or 16.
                return file.getName().substring(0, SessionEventStore.FILE_NAME_PREFIX_LENGTH).compareTo(file2.getName().substring(0, SessionEventStore.FILE_NAME_PREFIX_LENGTH));
            default:
                AppItem appItem = (AppItem) obj;
                // other is compared before obj, which reverses the order. For example, timestamps
                // 200 and 100 sort with 200 first.
                return Long.compare(((AppItem) other).timestamp, appItem.timestamp);
        }
    }
}
