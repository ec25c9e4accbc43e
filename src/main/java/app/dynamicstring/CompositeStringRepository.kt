/*
 * Serves texts from a cache provider backed by a persistent one. On construction the current
 * locale's stored texts are copied into the cache. Writes go to both providers, and reads come
 * only from the cache, so other locales are seen only after putTexts.
 */
package app.dynamicstring

import com.didiglobal.dynamicstring.JalneVel
import java.util.Locale

internal class CompositeStringRepository(private val cacheRepository: LocaleTextProvider,
                                         private val persistentRepository: LocaleTextProvider): LocaleTextProvider {

    init {
        val targetLanguage = JalneVel.currentLocale
        // Reads never reach the persistent provider, so this preload is the only way its stored
        // texts get into reads.
        cacheRepository.putTexts(targetLanguage, persistentRepository.getTexts(targetLanguage))
    }

    override fun putTexts(locale: Locale, texts: Map<String, CharSequence>) {
        cacheRepository.putTexts(locale, texts)
        persistentRepository.putTexts(locale, texts)
    }

    override fun getTexts(locale: Locale): Map<String, CharSequence> {
        return cacheRepository.getTexts(locale)
    }

    override fun getText(locale: Locale, key: String): CharSequence? {
        return cacheRepository.getText(locale, key)
    }

}
