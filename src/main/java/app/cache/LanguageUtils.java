/*
 * Lists the languages the app offers, each with a flag drawable and a language code. It also reads
 * the chosen code and the set_language flag from the language_code preferences. The stored code
 * falls back to en when none has been saved.
 */
package app.cache;

import android.content.Context;

import com.melnevio.shareapp.App;
import com.melnevio.shareapp.R;

import java.util.ArrayList;

public class LanguageUtils {

    public static class LanguageItem {
        public int flag;
        public String code;

        public LanguageItem(int flag, String name, String code) {
            this.flag = flag;
            this.code = code;
        }
    }

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        App.instance.getSharedPreferences("language", Context.MODE_PRIVATE);
    }

    public static String getLanguageCode() {
        // Returns en when no code has been saved.
        return App.instance.getSharedPreferences("language_code", Context.MODE_PRIVATE).getString("code", "en");
    }

    /**
     * True once the language screen's done button stored set_language.
     */
    public static boolean getFirstLaunch(Context context) {
        // Reads false on a fresh install until the flag is stored. Any context works here, unlike
        // getLanguageCode, which reads through App.instance.
        return context.getSharedPreferences("language_code", Context.MODE_PRIVATE).getBoolean("set_language", false);
    }

    public static ArrayList<LanguageItem> getLanguages() {
        // A new list is built on every call, so callers may change it freely.
        ArrayList<LanguageItem> items = new ArrayList<>();

        items.add(new LanguageItem(R.drawable.flag_english, "English", "en"));
        items.add(new LanguageItem(R.drawable.flag_italy, "Italy", "it"));
        items.add(new LanguageItem(R.drawable.flag_hindi, "Hindi", "hi"));
        items.add(new LanguageItem(R.drawable.flag_arabic, "Arabic", "ar"));
        items.add(new LanguageItem(R.drawable.flag_spanish, "Spanish", "es"));
        items.add(new LanguageItem(R.drawable.flag_portuguese, "Portuguese", "pt"));
        items.add(new LanguageItem(R.drawable.flag_german, "German", "de"));
        items.add(new LanguageItem(R.drawable.flag_korea, "Korea", "ko"));
        items.add(new LanguageItem(R.drawable.flag_vietnam, "Vietnamese", "vi"));

        return items;
    }
}
