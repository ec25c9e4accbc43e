/*
 * Keeps language settings in one private shared-preferences file: a flag for whether the current
 * language matches the system one, a saved system-language string, and language and locale strings
 * stored under keys built from that flag and the user locale's language and country. Every write
 * commits synchronously. Every read is timed through PerfLogger and yields false or an empty
 * string on any exception. loadLanguageModel returns a cached model only after setSameConfig(true)
 * has been stored and saveLang and saveLocale have both written values for the same flag and
 * locale.
 */
package elvish

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper
import com.global.didi.elvish.language.LanguageModel
import perf.PerfLogger
import java.util.Locale

/**
 * @describe  根据语言
 */
@SuppressLint("ApplySharedPref")
object LanguageCache {
    //默认语言存储信息
    private var configKey = "sp_elvlish_language_key_config"

    //Sp 保存的文件名
    private var prefsName = "sp_elvlish_language"

    //语言结果
    private var langKey = "sp_elvlish_language_key_lang"

    //本地方法获取的默认语言
    private var localeKey = "sp_elvlish_language_key_locale"

    //当前语言是否和系统语言相等
    private var sameConfigKey = "sp_elvlish_language_key_is_same_config"

    /**
     * Returns false both when the key was never written and when reading throws, so callers cannot
     * tell the two apart.
     */
    private fun readBoolean(context: Context, key: String): Boolean {
        return try {
            val time = System.currentTimeMillis()
            val preferences = ContextHookHelper.getSharedPreferences(context, prefsName, Context.MODE_PRIVATE)
            val value = preferences.getBoolean(key, false)
            val getTime = System.currentTimeMillis()
            PerfLogger.log("getBoolean 读取key:${key}缓存耗时：${getTime - time}")
            value
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns the stored value, not the key; for Locale("en", "US") and true the key read is
     * "sp_elvlish_language_key_lang+true+en+US".
     */
    private fun buildLangKey(context: Context, isSameConfig: Boolean, userLocale: Locale): String {
        return readString(context, langKey + "+" + isSameConfig + "+" + userLocale.language + "+" + userLocale.country)
    }
    private fun buildLocaleKey(context: Context, isSameConfig: Boolean, userLocale: Locale): String {
        return readString(context, localeKey + "+" + isSameConfig + "+" + userLocale.language + "+" + userLocale.country)
    }

    /**
     * An empty string stands for missing, null or unreadable, which is what loadLanguageModel
     * tests for.
     */
    private fun readString(context: Context, key: String): String {
        return try {
            val time = System.currentTimeMillis()
            val preferences = ContextHookHelper.getSharedPreferences(context, prefsName, Context.MODE_PRIVATE)
            val value = preferences.getString(key, "") ?: ""
            val getTime = System.currentTimeMillis()
            PerfLogger.log("getString 读取key:${key}缓存耗时：${getTime - time}")
            value
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * commit() blocks until the file is written; any exception is swallowed, so the previous value
     * stays and the caller is not told.
     */
    private fun writeBoolean(context: Context, key: String, value: Boolean) {
        try {
            ContextHookHelper.getSharedPreferences(context, prefsName, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .commit()
        } catch (e: Exception) {
        }
    }

    private fun writeString(context: Context, key: String, value: String) {
        try {
            ContextHookHelper.getSharedPreferences(context, prefsName, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .commit()
        } catch (e: Exception) {
        }
    }

    /**
     * 获取语言code
     */
    fun loadLanguageModel(context: Context, isSameConfig: Boolean, userLocale: Locale): LanguageModel? {
        //只有保存的 sameConfig 为 true，才允许读缓存
        if (isSameConfig(context)) {
            // Despite its name this holds the stored language string, empty when nothing was saved
            // for this flag and locale.
            val localeKey = buildLangKey(context, isSameConfig, userLocale)
            val haveLang = !TextUtils.isEmpty(localeKey)
            val locale = buildLocaleKey(context, isSameConfig, userLocale)
            //两个值有一个为空，则不走缓存逻辑
            return if (haveLang && !TextUtils.isEmpty(locale)) {
                // Language string first, locale string second.
                LanguageModel(localeKey, locale)
            } else {
                null
            }
        }
        return null
    }

    /**
     * 保存语言code
     */
    fun saveLang(context: Context, setLang: String, isSameConfig: Boolean, userLocale: Locale) {
        // The key must be built exactly as in buildLangKey, or loadLanguageModel will not find
        // this value.
        writeString(context, langKey + "+" + isSameConfig + "+" + userLocale.language + "+" + userLocale.country, setLang)
    }

    /**
     * 保存本地方法语言code
     */
    fun saveLocale(context: Context, setLocale: String, isSameConfig: Boolean, userLocale: Locale) {
        writeString(context, localeKey + "+" + isSameConfig + "+" + userLocale.language + "+" + userLocale.country, setLocale)
    }

    /**
     * 当前是否在默认语言下
     */
    private fun isSameConfig(context: Context): Boolean {
        // Defaults to false, so the cache stays unused until setSameConfig(true) has been
        // committed.
        return readBoolean(context, sameConfigKey)
    }

    fun getConfig(context: Context): String {
        return readString(context, configKey)
    }

    /**
     * 保存系统语言
     */
    fun saveConfig(context: Context, value: String) {
        writeString(context, configKey, value)
    }

    /**
     * 保存当前与系统语言是否一致
     */
    fun setSameConfig(context: Context, sameConfig: Boolean) {
        writeBoolean(context, sameConfigKey, sameConfig)
    }


}
