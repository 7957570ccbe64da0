package settings;

/** Source of the crash store's settings. */
public interface SettingsProvider {
    SettingsController.Settings getSettings();
}
