/*
 * Switches the app language by parsing a tag into a Locale, making it the JVM default and writing
 * it into the given context's resource configuration.
 */
package app.config5;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public class LocaleSwitcher {

    /**
     * "zh-CN" gives {"zh", "CN"} and "en" gives {"en", ""}; with more dashes, only the first two
     * parts are used.
     */
    private static String[] splitLocale(String locale) {
        if (locale.contains("-")){
            return locale.split("-");
        } else {
            return new String[]{locale, ""};
        }
    }

    public static void setLanguage(Context context, String newLang) {
        System.out.println("switchLang, newLang====" + newLang);
        // Null or empty falls back to English, which also keeps null out of splitLocale.
        if (TextUtils.isEmpty(newLang)) {
            newLang = "en";
        }

        String[] langCountry = splitLocale(newLang);
        Locale locale = new Locale(langCountry[0], langCountry[1]);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
