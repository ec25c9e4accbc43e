/*
 * Declares a single callback that supplies the Locale for callers to use.
 */
package app.config;

import java.util.Locale;

public interface LocaleSupplier {
    Locale getLocale();
}
