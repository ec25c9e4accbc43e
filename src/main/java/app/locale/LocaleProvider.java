/*
 * Declares a single callback that returns the Locale, marked never null.
 */
package app.locale;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public interface LocaleProvider {
    @NotNull
    Locale getLocale();
}
