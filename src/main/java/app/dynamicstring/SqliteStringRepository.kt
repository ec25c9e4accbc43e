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

    /**
     * Reads back what toHtmlOrText stored: its HTML, which opens with the block tag that toHtml
     * writes first (a paragraph, list, quote or alignment div), is parsed into styled text, less
     * the newline that closing the last paragraph adds; plain text is returned as stored.
     */
    private fun fromHtmlOrText(value: String): CharSequence =
        if (HTML_START.containsMatchIn(value)) {
            HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_COMPACT).removeSuffix("\n")
        } else {
            value
        }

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
            map[stringEntity.key] = fromHtmlOrText(stringEntity.value)
        }
        return map
    }

    /**
     * Loads every row for the locale to fetch a single key.
     */
    override fun getText(locale: Locale, key: String): CharSequence? {
        return getTexts(locale)[key]
    }

    private companion object {
        val HTML_START = Regex("^<(p dir=|ul[ >]|blockquote>|div align=)")
    }

}
