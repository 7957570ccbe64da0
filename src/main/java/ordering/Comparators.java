package ordering;

import java.io.File;
import java.util.Comparator;

public final class Comparators {
    /** By name, newest first, as the session ids are listed. */
    public static final Comparator<File> FILE_ORDER = (file, other) -> other.getName().compareTo(file.getName());
}
