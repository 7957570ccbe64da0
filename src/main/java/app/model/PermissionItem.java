package app.model;

/**
 * A permission row (type 0, 1 or 2) or a group header (type -1, -2 or -3).
 */
public class PermissionItem {
    public int type;
    public String label;
    public String description;
    public boolean granted;

    public PermissionItem(int type, String label, String description, boolean granted) {
        this.type = type;
        this.label = label;
        this.description = description;
        this.granted = granted;
    }
}
