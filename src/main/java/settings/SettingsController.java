/*
 * Builds a fixed settings tree from one number: the constructor wraps maxEvents in SessionData,
 * then in Settings, and getSettings hands back that same object.
 */
package settings;

public class SettingsController implements SettingsProvider {
    public final Settings settings;

    public SettingsController(int maxEvents) {
        this.settings = new Settings(new SessionData(maxEvents));
    }

    @Override
    public Settings getSettings() {
        // Returns the instance built in the constructor each time, so all callers share it.
        return settings;
    }

    public static class Settings {
        public final SessionData sessionData;

        public Settings(SessionData sessionData) {
            this.sessionData = sessionData;
        }
    }

    public static class SessionData {
        /** Most non-pending events kept per session. */
        public final int maxEvents;

        public SessionData(int maxEvents) {
            this.maxEvents = maxEvents;
        }
    }
}
