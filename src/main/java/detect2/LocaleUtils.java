/*
 * Turns a hyphen-separated tag into a Locale: "en" gives a language only, "zh-CN" gives language
 * and country, and null, empty or three-part input falls back to the default locale.
 */
package detect2;

import java.util.Locale;

public class LocaleUtils {

    public static Locale parseLocale(String input) {
        if (input == null || input.isEmpty()) {
            return Locale.getDefault();
        }

        String[] parts = input.split("-");
        if (parts.length == 1) {
            return new Locale(parts[0]);
        } else if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }

        return Locale.getDefault();
    }
}
