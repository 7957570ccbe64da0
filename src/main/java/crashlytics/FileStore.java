package crashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Files of the crash store under one root: a folder per open session, and the native and crash
 * report folders.
 */
public class FileStore {
    public final File directory;
    public final File nativeDir;
    public final File crashDir;

    public FileStore(File root) {
        this.directory = new File(root, "sessions");
        this.nativeDir = new File(root, "native-reports");
        this.crashDir = new File(root, "reports");
        directory.mkdirs();
        nativeDir.mkdirs();
        crashDir.mkdirs();
    }

    public static <T> List<T> asList(T[] array) {
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }

    public static void delete(File file) {
        file.delete();
    }

    public List<File> getNativeFiles() {
        return asList(nativeDir.listFiles());
    }

    public List<File> getCrashFiles() {
        return asList(crashDir.listFiles());
    }

    /** The folders of the sessions still open. */
    public List<File> getOpenSessionFiles() {
        return asList(directory.listFiles());
    }

    public File sessionDir(String sessionId) {
        File dir = new File(directory, sessionId);
        dir.mkdirs();
        return dir;
    }

    public File file(String sessionId, String name) {
        return new File(sessionDir(sessionId), name);
    }
}
