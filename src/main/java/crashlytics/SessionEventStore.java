/*
 * Stores crash-report session events as UTF-8 JSON files in per-session directories of a
 * FileStore, and keeps each session's count of finished events within a limit from
 * SettingsProvider. writeEvent encodes an event, names the file from a shared counter, writes it
 * and then deletes the oldest finished events. getEventFiles returns native and crash files sorted
 * together, followed by open-session files sorted separately. listSessionIds returns the
 * directory's entry names in reverse string order.
 */
package crashlytics;

import android.util.Log;

import encoding.JsonDataEncoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import ordering.Comparators;

import reports.CrashReport;

import serialization.ReportSerializer;

import settings.SettingsProvider;

public class SessionEventStore {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final Comparator<? super File> ORDER = Comparators.FILE_ORDER;
    public final FileStore fileStore;
    public final SettingsProvider settings;
    /**
     * 15 is "event" (5 characters) plus 10 padded digits, so comparing this prefix leaves out the
     * pending "_" suffix.
     */
    public static final int FILE_NAME_PREFIX_LENGTH = 15;
    public static final ReportSerializer SERIALIZER = new ReportSerializer();
    public static final FilenameFilter EVENT_FILTER = EventFileFilter.INSTANCE;
    /**
     * Starts at 0 for each store and is shared by all sessions, so event numbers keep rising
     * across sessions. getAndIncrement keeps them distinct across threads.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public SessionEventStore(FileStore fileStore, SettingsProvider settings) {
        this.fileStore = fileStore;
        this.settings = settings;
    }

    public static String readFile(File file) throws IOException {
        // Reads in 8 KB chunks until read returns 0 or -1. The bytes are decoded as UTF-8 only
        // once the whole file is in memory, so a multi-byte character split across two chunks
        // still decodes correctly.
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            String content = new String(byteArrayOutputStream.toByteArray(), UTF_8);
            fileInputStream.close();
            return content;
        } catch (Throwable error) {
            try {
                fileInputStream.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
    }

    public static void writeFile(File file, String content) throws IOException {
        // Overwrites any existing file. Closing also flushes the writer's buffered output, so a
        // close failure can leave the file short.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF_8);
        try {
            outputStreamWriter.write(content);
            outputStreamWriter.close();
        } catch (Throwable error) {
            try {
                outputStreamWriter.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
    }

    /**
     * Results of delete are ignored, so a file that cannot be removed stays without any notice.
     */
    public final void deleteFiles(List<File> list) {
        for (File file : list) {
            file.delete();
        }
    }

    public final List<File> getEventFiles() {
        ArrayList<File> files = new ArrayList<>();
        files.addAll(this.fileStore.getNativeFiles());
        files.addAll(this.fileStore.getCrashFiles());
        // Native and crash files are sorted as one group by ORDER. Open-session files are then
        // sorted on their own and appended, so they always come last.
        Collections.sort(files, ORDER);
        List<File> openSessionFiles = this.fileStore.getOpenSessionFiles();
        Collections.sort(openSessionFiles, ORDER);
        files.addAll(openSessionFiles);
        return files;
    }

    public SortedSet<String> listSessionIds() {
        // The TreeSet drops duplicate names and sorts the rest as strings; descendingSet reverses
        // that order. For example, "b", "a", "c" gives c, b, a.
        return new TreeSet<>(FileStore.asList(this.fileStore.directory.list())).descendingSet();
    }

    public void writeEvent(CrashReport.Session.Event event, String sessionId, boolean pending) {
        // The limit is read before the new file is written, so the new event counts toward it.
        int maxEvents = this.settings.getSettings().sessionData.maxEvents;
        Objects.requireNonNull(SERIALIZER);
        JsonDataEncoder encoder = ReportSerializer.ENCODER;
        Objects.requireNonNull(encoder);
        StringWriter stringWriter = new StringWriter();
        try {
            // An IOException from encoding is ignored, so the file gets whatever JSON reached the
            // writer, possibly nothing.
            encoder.encode(event, stringWriter);
        } catch (IOException ignored) {
        }
        String json = stringWriter.toString();
        int eventNumber = this.eventCounter.getAndIncrement();
        // For example, counter value 7 gives "0000000007", so the name is "event0000000007", or
        // "event0000000007_" for a pending event. Zero padding makes string order match numeric
        // order for up to 10 digits.
        String paddedNumber = String.format(Locale.US, "%010d", eventNumber);
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append("event");
        nameBuilder.append(paddedNumber);
        nameBuilder.append(pending ? "_" : "");
        String fileName = nameBuilder.toString();
        // A write failure is only logged; the trimming below still runs.
        try {
            writeFile(this.fileStore.file(sessionId, fileName), json);
        } catch (IOException e) {
            String message = String.format(Locale.US, "Could not persist event for session %s", sessionId);
            Log.w("FirebaseCrashlytics", message, e);
        }
        // Only finished events count toward the limit. Pending "_" files are neither counted nor
        // deleted.
        List<File> eventFiles = FileStore.asList(fileStore.sessionDir(sessionId).listFiles(NonPendingEventFilter.INSTANCE));
        // Sorting by the 15-character prefix orders the files by event number, oldest first.
        Collections.sort(eventFiles, SortComparator.BY_NAME);
        int size = eventFiles.size();
        // Delete the oldest event files until the limit is met.
        Iterator<File> it = eventFiles.iterator();
        // For example, with maxEvents 3 and 5 finished files, the first two in name order are
        // deleted, and the method returns once size reaches 3.
        while (it.hasNext()) {
            if (size <= maxEvents) {
                return;
            }
            File file = it.next();
            FileStore.delete(file);
            size--;
        }
    }
}
