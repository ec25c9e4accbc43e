/*
 * Keeps texts per locale in a map. Each putTexts replaces the whole key map for that locale rather
 * than merging keys.
 */
package app.dynamicstring

import java.util.Locale

internal class InMemoryStringRepository: LocaleTextProvider {

    private val localeStrings = mutableMapOf<Locale, MutableMap<String, CharSequence>>()

    override fun putTexts(locale: Locale, texts: Map<String, CharSequence>) {
        if (localeStrings.containsKey(locale).not()) {
            localeStrings[locale] = mutableMapOf()
        }
        localeStrings[locale] = texts.toMutableMap()
    }

    override fun getTexts(locale: Locale): Map<String, CharSequence> {
        // Returns a copy, so callers cannot change the stored texts; a locale never put yields an
        // empty map, not null.
        return localeStrings[locale]?.toMap() ?: emptyMap()
    }

    override fun getText(locale: Locale, key: String): CharSequence? {
        return localeStrings[locale]?.get(key)
    }

}
