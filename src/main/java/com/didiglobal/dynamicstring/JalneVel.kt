/*
 * Holds global state for replacing app strings at runtime. initialize checks an experiment and the
 * hotfix config; if either enables the feature, it builds a text repository and loader and fills
 * the repository for the current locale. JalneVelResources reads the translator, locale and flags
 * from this object, so strings stay unreplaced until initialize has enabled it. wrapResources and
 * wrapContext hand out those resources, updateLocale rebuilds the repository, and createView
 * passes inflated views to the registered transformers.
 */
package com.didiglobal.dynamicstring

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import app.dynamicstring.CompositeStringRepository
import app.dynamicstring.InMemoryStringRepository
import app.dynamicstring.LocaleTextProvider
import app.dynamicstring.SqliteStringRepository
import app.locale.DefaultLocaleProvider
import app.locale.LocaleProvider
import com.didiglobal.dynamicstring.res.JalneVelContextWrapper
import com.didiglobal.dynamicstring.res.JalneVelResources
import com.didiglobal.dynamicstring.transform.SupportToolbarViewTransformer
import com.didiglobal.dynamicstring.transform.TextViewViewTransformer
import com.didiglobal.dynamicstring.transform.ToolbarViewTransformer
import com.didiglobal.dynamicstring.transform.ViewTransformerManager
import jalnevel.DefaultStringsLoader
import jalnevel.StringSync
import jalnevel.StringsLoader
import experiment.ExperimentManager
import prirotia.StringKeyUseFreqHelper
import stringlog.LogUtils
import java.util.Arrays
import java.util.HashMap
import java.util.Locale

object JalneVel {
    @JvmStatic
    var isInitialized = false
        private set

    @JvmStatic
    var isRemoteEnabled = false

    @JvmStatic
    var isDebugEnabled = false
        private set

    @JvmStatic
    var isVerboseEnabled = false
        private set

    private var collectForced = false

    /**
     * Keeps the key-use collection running when its toggle is off.
     */
    @JvmStatic
    fun isCollectForced() = collectForced

    /**
     * Assigned only when initialize enables the feature; isEnabled checks isInitialized first so
     * it never reads this while it is unset.
     */
    @JvmStatic
    lateinit var loaderConfig: StringsLoader.HotfixConfig
    private var translator: LocaleTextProvider? = null

    private var loader: StringsLoader? = null

    /**
     * Used until initialize supplies the caller's provider.
     */
    private var localeProvider: LocaleProvider = DefaultLocaleProvider

    private var appContext: Context? = null

    fun getAppContext() = appContext

    /**
     * Single-entry cache, reused only while the same base Resources is passed in.
     */
    private var cachedResources: JalneVelResources? = null

    /**
     * Combines an in-memory repository with an SQLite-backed one created from the given context.
     */
    private fun createTranslator(context: Context) = CompositeStringRepository(
        InMemoryStringRepository(),
        SqliteStringRepository(context)
    )

    @JvmStatic
    fun initialize(context: Context, config: StringsLoader.HotfixConfig, localeProvider: LocaleProvider) {
        // Later calls are ignored once enabled; if neither source enabled the feature,
        // isInitialized stays false and a later call tries again.
        if (isInitialized) {
            return
        }
        try {
            // Runs first so isRemoteEnabled reflects the experiment before the gate below.
            loadConfig()
            if (isRemoteEnabled || (config.isEnabled == true)) {
                isInitialized = true
                this.localeProvider = localeProvider
                loaderConfig = config
                appContext = context.applicationContext
                reload(context, config.isEnabled)
            }
        } catch (e: Exception) {
            // Any failure, including one thrown by reload, clears both flags so isEnabled returns
            // false and resources fall back to packaged strings.
            isInitialized = false
            isRemoteEnabled = false
            StringKeyUseFreqHelper.trackError(e.toString(), Arrays.toString(e.stackTrace))
        }
    }

    private fun loadConfig() {
        val mixedCopyExpRes = ExperimentManager.getExperiment("ibt_copy_collect", false)
        if (mixedCopyExpRes?.isHit == true) {
            val configParams = mixedCopyExpRes.params
            if (null != configParams) {
                // Defaults are 180000 (3*60*1000), 86400000 (24*60*60*1000) and 100 keys when the
                // params lack these entries.
                val save_to_db_ts = configParams.getInt("save_to_db_ts", 3 * 60 * 1000)
                val save_to_omg_ts = configParams.getInt("save_to_omg_ts", 24 * 60 * 60 * 1000)
                val key_num_per_omg = configParams.getInt("key_num_per_omg", 100)
                StringKeyUseFreqHelper.getInstance().init(save_to_db_ts, save_to_omg_ts, key_num_per_omg)
                // Remote mode turns on only when the experiment hits and has params.
                isRemoteEnabled = true
            }
        }
    }

    /**
     * Builds a new translator and loader on every call, dropping any texts loaded earlier.
     */
    private fun reload(context: Context, isEnabled: Boolean?) {
        translator = createTranslator(context)
        loader = DefaultStringsLoader(context, this.loaderConfig)

        if (isEnabled == true) {
            StringSync(loader!!, translator!!).loadStrings()
        } else {
            // With the hotfix disabled, only an empty text map is stored for the current locale.
            translator?.putTexts(currentLocale, HashMap())
        }
    }

    @JvmStatic
    fun updateLocale(context: Context , newLocale: Locale) {
        // newLocale is only compared, never stored; reload stores texts under currentLocale, which
        // comes from the locale provider.
        if (newLocale == currentLocale) {
            return
        }
        LogUtils.log("onLocaleChanged from $currentLocale => $newLocale")
        // Needs loaderConfig, so this throws if initialize never enabled the feature.
        reload(context, this.loaderConfig.isEnabled)
    }

    @JvmStatic
    fun wrapResources(resources: Resources): Resources {
        if (!isEnabled()) {
            return resources
        }
        // Already-wrapped resources are returned as they are, so they are not wrapped twice.
        if (resources is JalneVelResources) {
            return resources
        }

        var ret = cachedResources
        // Passing the same base again returns the cached wrapper; a different base Resources
        // object replaces the cache.
        if (ret == null || resources != ret.baseResources) {
            ret = JalneVelResources(resources)
            cachedResources = ret
        }
        return ret
    }

    @JvmStatic
    fun wrapContext(base: Context): ContextWrapper {
        // A context that is already a JalneVelContextWrapper only gets a theme wrapper on top, not
        // a second resource wrapper.
        return if (base is JalneVelContextWrapper) {
            val theme = base.applicationInfo.theme
            ContextThemeWrapper(base, theme)
        } else {
            LogUtils.log("wrapContext called")
            JalneVelContextWrapper.wrap(base)
        }
    }

    @JvmStatic
    fun isEnabled() = isInitialized && (isRemoteEnabled || loaderConfig.isEnabled == true)

    @JvmStatic
    fun translate(key: String): CharSequence? = translator?.getText(currentLocale, key)

    fun getTranslator(): LocaleTextProvider? = translator

    @JvmStatic
    val currentLocale: Locale
        get() = localeProvider.getLocale()

    /**
     * Built on first createView call, with the three transformers registered in this order.
     */
    private val viewTransformerManager by lazy {
        ViewTransformerManager().apply {
            register(TextViewViewTransformer)
            register(ToolbarViewTransformer)
            register(SupportToolbarViewTransformer)
        }
    }

    @JvmStatic
    fun createView(view: View, attrs: AttributeSet) =
        viewTransformerManager.transform(view, attrs)
}
