/*
 * Tests SessionEventStore on a temporary folder: writing events as JSON files under a session
 * folder, trimming events past a limit, listing sessions and report files in order, and reading
 * text back. store builds it over a FileStore rooted at the temporary folder, with a
 * SettingsController given the event limit. names returns a folder's file names sorted, so results
 * can be compared as strings.
 */
package crashlytics;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import reports.CrashReport;
import settings.SettingsController;

public class SessionEventStoreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private SessionEventStore store(int maxEvents) {
        return new SessionEventStore(new FileStore(tmp.getRoot()), new SettingsController(maxEvents));
    }

    private static String names(File dir) {
        return new TreeSet<>(Arrays.asList(dir.list())).toString();
    }

    @Test
    public void writeEventStoresJsonInSessionFolder() throws Exception {
        SessionEventStore store = store(8);
        // Files are named with a ten-digit, zero-padded sequence number, and an event written as
        // pending gets a trailing underscore. The JSON escapes the quotes and keeps é as it is.
        store.writeEvent(new CrashReport.Session.Event(5, "crash", "é \"x\""), "s1", false);
        store.writeEvent(new CrashReport.Session.Event(6, "anr", null), "s1", true);
        File dir = store.fileStore.sessionDir("s1");
        assertEquals("[event0000000000, event0000000001_]", names(dir));
        assertEquals("{\"timestamp\":5,\"type\":\"crash\",\"log\":\"é \\\"x\\\"\"}",
                SessionEventStore.readFile(new File(dir, "event0000000000")));
    }

    @Test
    public void oldestNonPendingEventsGoBeyondMaxEvents() {
        SessionEventStore store = store(2);
        CrashReport.Session.Event event = new CrashReport.Session.Event(1, "crash", "");
        for (boolean pending : new boolean[]{true, false, false, false, true}) {
            store.writeEvent(event, "s1", pending);
        }
        // With a limit of 2, writes 0 to 4 mark 0 and 4 as pending. The pending files stay, and of
        // the non-pending files 1, 2 and 3 the oldest, 1, is removed.
        assertEquals("[event0000000000_, event0000000002, event0000000003, event0000000004_]",
                names(store.fileStore.sessionDir("s1")));
    }

    @Test
    public void sessionsAndEventFilesAreOrdered() throws Exception {
        SessionEventStore store = store(8);
        for (String name : new String[]{"sessions/200", "sessions/100", "sessions/300"}) {
            new File(tmp.getRoot(), name).mkdir();
        }
        // Session ids come back sorted by name in descending order.
        assertEquals("[300, 200, 100]", store.listSessionIds().toString());
        for (String name : new String[]{"native-reports/a", "reports/b", "native-reports/c"}) {
            new File(tmp.getRoot(), name).createNewFile();
        }
        StringBuilder order = new StringBuilder();
        for (File file : store.getEventFiles()) {
            order.append(file.getName());
        }
        // Report files from native-reports and reports come first, here sorted by name in
        // descending order across both folders (c, b, a). The session folders follow.
        assertEquals("cba300200100", order.toString());
    }

    @Test
    public void readFileGivesBackMultiByteTextAcrossBuffers() throws Exception {
        // 1 + 2 × 5000 = 10001 characters. In UTF-8, é takes two bytes and € three, so the round
        // trip must rebuild every multi-byte character exactly.
        String text = "x" + "é€".repeat(5000);
        File file = tmp.newFile();
        SessionEventStore.writeFile(file, text);
        assertEquals(text, SessionEventStore.readFile(file));
    }
}
