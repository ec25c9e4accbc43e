/*
 * Answers language requests with LanguageManager's current language or its default, read again on
 * every call.
 */
package driver.flutter.language

import com.didichuxing.driver.sdk.lang.LanguageManager
import app.language.LanguageProvider

open class CurrentLanguageProvider : LanguageProvider {
    override fun getLanguage(): String =
        LanguageManager.getInstance().languageOrDefault
}
