/*
 * Fetches texts for the current locale through StringsLoader and stores the loaded map in
 * LocaleTextProvider under that same locale.
 */
package jalnevel

import com.didiglobal.dynamicstring.JalneVel
import app.dynamicstring.LocaleTextProvider

/**
 * Dynamic strings sync
 *
 */
class StringSync internal constructor(private val stringsLoader: StringsLoader,
                                      private val stringRepository: LocaleTextProvider) {

    /**
     * Load strings for current active locale
     */
    fun loadStrings() {
        // Read once, so texts are stored under the locale they were requested for.
        val locale = JalneVel.currentLocale
        stringsLoader.load(locale, object : StringsLoader.Callback2 {
            override fun onLoaded(strings: Map<String, CharSequence>) {
                stringRepository.putTexts(locale, strings)
            }
        })
    }
}
