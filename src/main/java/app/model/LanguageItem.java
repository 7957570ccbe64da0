package app.model;

/**
 * A language row: flag drawable, shown name and two-letter code.
 */
public class LanguageItem {
    public int flag;
    public String name;
    public String code;

    public LanguageItem(int flag, String name, String code) {
        this.flag = flag;
        this.name = name;
        this.code = code;
    }
}
