/*
 * Defines the contract for loading locale texts through a one-method callback, plus HotfixConfig,
 * an immutable settings object. HotfixConfig is made by the Factory create method, which seeds a
 * HotfixConfigBuilder with the app package name and a SharedPreferences file. The build step
 * copies every builder field into the config. The config then reads and writes a stored version
 * per locale code in those preferences.
 */
package jalnevel

import android.content.Context
import android.content.SharedPreferences
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper
import com.didiglobal.dynamicstring.JalneVel
import java.util.Locale
import app.locale.toLocaleCode

/**
 * Dynamic strings loader
 *
 */
interface StringsLoader {

    /**
     * Load strings for given locale
     *
     * @param locale the locale
     * @param callback the callback with the strings
     */
    fun load(locale: Locale, callback: Callback2)


    /**
     * The callback for load operatorsation
     *
     */
    interface Callback2 {

        /**
         * Callback on success loaded
         *
         * @param strings The strings map
         */
        fun onLoaded(strings: Map<String, CharSequence>)

    }

    /**
     *hotfix 配置参数
     *
     */
    class HotfixConfig private constructor(builder: HotfixConfigBuilder) {

        /**
         * 包名
         */
        val packageName: String
        /**
         * 资源路径
         */
        val resourcePath: String
        /**
         *  版本号渠道
         */
        private val channel: String?
        /**
         * 版本号
         */
        private val buildNumber: String?
        /**
         * sp 持久化
         */
        private val prefs: SharedPreferences
        /**
         * 是否启用 false:不启动 true:启动
         */
        var isEnabled: Boolean? = false
            /**
             * Set only from the builder in init, and false unless setEnabled was called.
             */
            private set


        init {
            packageName = builder.packageName
            resourcePath = builder.resourcePath
            channel = builder.channel
            buildNumber = builder.buildNumber
            isEnabled = builder.isEnabled
            prefs = builder.prefs
        }

        /**
         * Joins channel and build number with a dash. For example, channel "gp" and build 120 give
         * "gp-120", and with neither set the result is "-".
         */
        val fullVersion: String
            get() = "$channel-$buildNumber"

        /**
         * Keyed by the current JalneVel locale, so each language keeps its own version; defaults
         * to "0" when nothing is saved.
         */
        val savedVersion: String
            get() = prefs.getString(JalneVel.currentLocale.toLocaleCode(), "0")!!

        /**
         * Stored under the current locale code with apply, so the disk write is asynchronous, but
         * savedVersion for that locale returns the new value afterwards.
         */
        fun saveVersion(version: String) {
            prefs.edit().putString(JalneVel.currentLocale.toLocaleCode(), version).apply()
        }

        /**
         * The fields have private setters, so values change only through the chained setters
         * below; packageName and prefs are fixed at construction.
         */
        class HotfixConfigBuilder internal constructor(val packageName: String, val prefs: SharedPreferences) {

            var resourcePath: String
                private set
            var channel: String? = ""
                private set
            var buildNumber: String? = ""
                private set
            var isEnabled: Boolean? = false
                private set


            init {
                // Fixed default with no setter, so every config gets this path.
                this.resourcePath = "copywriter/androidHotfix"
            }


            fun build(): HotfixConfig {
                return HotfixConfig(this)
            }

            fun setEnabled(enabled: Boolean): HotfixConfigBuilder {
                isEnabled = enabled
                return this
            }

            fun setBuildNumber(buildNumber: Int): HotfixConfigBuilder {
                this.buildNumber = buildNumber.toString()
                return this
            }

            fun setChannel(channel: String?): HotfixConfigBuilder {
                // A null channel becomes empty, so fullVersion never contains "null".
                this.channel = channel ?: ""
                return this
            }
        }


        companion object Factory {
            /**
             * Opens the preferences file in mode 0 through ContextHookHelper; the caller still has
             * to set options and call build.
             */
            fun create(context: Context): HotfixConfigBuilder {
                return HotfixConfigBuilder(context.packageName,
                        ContextHookHelper.getSharedPreferences(context, "com.didiglobal.dynamicstring_lang_version", 0))
            }
        }
    }


}
