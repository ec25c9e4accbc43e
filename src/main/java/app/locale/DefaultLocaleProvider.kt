/*
 * Supplies the JVM default locale, read fresh on each getLocale call.
 */
package app.locale

import java.util.Locale

object DefaultLocaleProvider : LocaleProvider {

    override fun getLocale(): Locale {
        return Locale.getDefault()
    }
}
