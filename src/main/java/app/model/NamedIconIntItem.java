/*
 * Holds a display name and a drawable icon together as public fields, set once by the constructor.
 */
package app.model;

import android.graphics.drawable.Drawable;

public class NamedIconIntItem {
    public String name;
    public Drawable icon;

    public NamedIconIntItem(String name, String pkg, Drawable icon, int size) {
        this.name = name;
        this.icon = icon;
    }
}
