package app.locale

import java.util.Locale

/**
 * Builds language plus optional uppercased country, e.g. "zh" and "cn" give "zh-CN".
 */
fun Locale.toLocaleCode(): String {
    var result = language
    country.also {
        // The country part is only appended when present
        if (it.isNotEmpty()) {
            // Uppercasing uses the receiver locale's own rules, not the device default.
            result += "-${it.uppercase(this)}"
        }
    }
    return result
}
