package app.dynamicstring

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.locale.toLocaleCode
import com.didiglobal.dynamicstring.JalneVel
import com.didiglobal.dynamicstring.database.StringDatabase
import com.didiglobal.dynamicstring.database.StringEntity
import java.util.Locale

class SqliteStringRepository(private val context: Context) : LocaleTextProvider {

    /**
     * Spanned text is stored as HTML so styling survives; plain text is stored as its string.
     */
    private fun toHtmlOrText(charSequence: CharSequence) =
        (charSequence as? Spanned)?.let {
            HtmlCompat.toHtml(it, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
        } ?: charSequence.toString()

    override fun putTexts(locale: Locale, texts: Map<String, CharSequence>) {
        val stringEntityList = mutableListOf<StringEntity>()
        val language = locale.toLocaleCode()
        // Rows are keyed by language and the configured app version, so a version change hides
        // earlier rows.
        val appVersion = JalneVel.loaderConfig.fullVersion
        for ((key, value) in texts) {
            // The first field is always an empty string for every row.
            stringEntityList.add(StringEntity("", language, appVersion, key, toHtmlOrText(value)))
        }
        StringDatabase.getInstance(context).stringDao().insert(stringEntityList)
    }

    override fun getTexts(locale: Locale): Map<String, CharSequence> {
        val map = HashMap<String, CharSequence>()
        val language = locale.toLocaleCode()
        val appVersion = JalneVel.loaderConfig.fullVersion
        val stringEntityList = StringDatabase.getInstance(context).stringDao().selectByLangAndAppVersion(language, appVersion)
        for (stringEntity in stringEntityList) {
            map[stringEntity.key] = stringEntity.value
        }
        return map
    }

    /**
     * Loads every row for the locale to fetch a single key.
     */
    override fun getText(locale: Locale, key: String): CharSequence? {
        return getTexts(locale)[key]
    }

}
