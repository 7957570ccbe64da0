package app.model;

/**
 * An app of the list: package, shown name and install time.
 */
public class AppItem {
    public String packageName;
    public String name;
    public long timestamp;

    public AppItem(String packageName, String name, long timestamp) {
        this.packageName = packageName;
        this.name = name;
        this.timestamp = timestamp;
    }
}
