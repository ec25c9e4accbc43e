/*
 * Keeps a shared static map of values plus a publicly assignable language provider hook.
 */
package app.channel;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {

    public static LanguageProvider languageProvider;
    private static Map<String, Object> values = new HashMap<>();

    public static Map<String, Object> getValues() {
        // Returns the live static map, so callers' edits change it for everyone.
        return values;
    }

    public interface LanguageProvider {
        String getLanguage();
    }

}
