/*
 * Holds one crash event as an immutable value of timestamp, type and log text, nested under
 * CrashReport.Session with no behaviour of its own.
 */
package reports;

public class CrashReport {
    public static class Session {
        public static class Event {
            public final long timestamp;
            public final String type;
            public final String log;

            public Event(long timestamp, String type, String log) {
                this.timestamp = timestamp;
                this.type = type;
                this.log = log;
            }
        }
    }
}
