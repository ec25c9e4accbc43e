/*
 * Reads locale-specific decimal and group separator strings from the "number" map in
 * DistanceFormatter.settingsHolder.values. Both getters run the same locale lookup and differ only
 * in the key they read from the matched entry.
 */
package app.numbers

import android.content.Context
import app.distance.DistanceFormatter

open class NumberSymbols(context: Context) {

    fun getDecimalSeparator(locale: String): String {
        val numbers: Map<String, Any> = DistanceFormatter.settingsHolder.values["number"] as Map<String, Any>? ?: HashMap()
        var separators: Map<String, Any?> = emptyMap()

        // The hyphenated key is tried first, so for "en_US" the entry "en-US" wins over "en_US".
        val formattedLocale: String = locale.replace("_", "-")
        if (numbers.containsKey(formattedLocale)) {
            separators = numbers[formattedLocale] as Map<String, Any?>? ?: HashMap()
        } else if (numbers.containsKey(locale)) {
            separators = numbers[locale] as Map<String, Any?>? ?: HashMap()
        }

        // No matching locale, or a null entry, gives an empty string; a matched map without
        // "decimal" gives the text "null".
        return if (separators.isEmpty()) "" else "${separators["decimal"]}"
    }

    fun getGroupSeparator(locale: String): String {
        val numbers: Map<String, Any> = DistanceFormatter.settingsHolder.values["number"] as Map<String, Any>? ?: HashMap()
        var separators: Map<String, Any?> = emptyMap()

        val formattedLocale: String = locale.replace("_", "-")
        if (numbers.containsKey(formattedLocale)) {
            // As in getDecimalSeparator, a null entry here is replaced by an empty map.
            separators = numbers[formattedLocale] as Map<String, Any?>? ?: HashMap()
        } else if (numbers.containsKey(locale)) {
            separators = numbers[locale] as Map<String, Any?>? ?: HashMap()
        }

        // A matched map without a "group" key gives the text "null".
        return if (separators.isEmpty()) "" else "${separators["group"]}"
    }

}
