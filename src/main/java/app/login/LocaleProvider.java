/*
 * Supplies a Locale and a language string.
 */
package app.login;

import java.util.Locale;

public interface LocaleProvider {
    Locale getLocale();
    String getLanguage();
}
