package prefs

import android.content.Context
import com.didichuxing.driver.sdk.DriverApplication

/**
 * The font settings: the font type and name that the font service last gave, its first file's
 * url and file count, and the file path of each downloaded font file (keyed by its name). Kept in
 * the application's shared preferences.
 */
object FontPrefs {
    @JvmStatic
    fun prefsName() = "global_font_prefs"

    @JvmStatic
    fun fontTypeKey() = "font_type"

    @JvmStatic
    fun fontNameKey() = "font_name"

    @JvmStatic
    fun fontUrlKey() = "font_url"

    @JvmStatic
    fun fontSizeKey() = "font_size"

    private fun prefs(name: String) =
        DriverApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE)

    @JvmStatic
    fun getInt(name: String, key: String, defValue: Int) = prefs(name).getInt(key, defValue)

    @JvmStatic
    fun putInt(name: String, key: String, value: Int) = prefs(name).edit().putInt(key, value).apply()

    @JvmStatic
    fun getString(name: String, key: String, defValue: String?): String? = prefs(name).getString(key, defValue)

    @JvmStatic
    fun putString(name: String, key: String, value: String?) = prefs(name).edit().putString(key, value).apply()
}
