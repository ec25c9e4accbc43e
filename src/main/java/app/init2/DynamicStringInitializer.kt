/*
 * Startup job that initializes the JalneVel dynamic string engine and keeps it in step with the
 * app language. It builds a config from the app's version code and channel id. It starts the
 * engine with an AppLocaleProvider for the starting locale. It subscribes to LanguageManager so
 * that each later locale change updates the engine and then refreshes two cached Flutter engines.
 */
package app.init2

import android.app.Application
import app.startup3.InitJob
import com.didi.flutter.nacho.LifecycleEventDispatcher
import com.didichuxing.driver.sdk.ApplicationHost
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.lang.LanguageManager
import com.didiglobal.dynamicstring.JalneVel
import jalnevel.StringsLoader.HotfixConfig
import io.flutter.embedding.engine.FlutterEngineCache
import java.util.Locale
import app.context.TrackerProvider
import registry.AutoRegistered

/**
 * 动态字符串初始化器
 *
 * 负责初始化动态字符串加载器，
 * 并在语言切换时更新语言设置和刷新 Flutter 引擎
 */
@AutoRegistered
class DynamicStringInitializer : InitJob() {

    override fun getName(): String = "DynamicString"

    /**
     * Always returns true, so the guard in init never skips setup.
     */
    fun isEnabled(): Boolean {
        return true
    }

    override fun init(context: ApplicationHost) {
        // The job runs only while it is enabled.
        if (!isEnabled()) return
        // Setup registers the locale listener only after JalneVel.initialize, so updateLocale is
        // never reached before the engine exists.
        setupDynamicString(context.application)
    }

    /**
     * 设置动态字符串加载器
     *
     * 初始化动态字符串框架，并监听语言切换事件
     *
     * @param app 应用实例
     */
    private fun setupDynamicString(app: Application) {
        // 创建配置
        val config: HotfixConfig = HotfixConfig.create (app)
            .setBuildNumber(DriverApplication.getInstance().getVersionCode())
            .setChannel(DriverApplication.getInstance().getChannelId())
            .setEnabled(true)
            .build()

        // 初始化动态字符串引擎
        JalneVel.initialize(app, config, AppLocaleProvider())

        // 监听语言切换事件
        LanguageManager.getInstance().addListener { newLocale: Locale ->
            onLocaleChanged(app, this@DynamicStringInitializer, newLocale)
        }
    }

    /**
     * 语言切换回调方法
     *
     * 当用户切换语言时，更新动态字符串的语言设置并刷新引擎环境
     *
     * @param app 应用实例
     * @param initializer 当前初始化器实例
     * @param newLocale 新的语言环境
     */
    private fun onLocaleChanged(app: Application, initializer: DynamicStringInitializer, newLocale: Locale) {
        // The locale is updated before the refresh, so the Flutter engines refresh after the
        // string engine already holds the new locale.
        JalneVel.updateLocale(app, newLocale)
        initializer.refreshFlutterEngines()
    }

    /**
     * 刷新Flutter引擎环境
     *
     * 通知已缓存的 Flutter 引擎中的 LifecycleEventDispatcher 插件刷新
     */
    private fun refreshFlutterEngines() {
        try {
            // Each engine is looked up by its cache key, and a missing engine or missing
            // dispatcher plugin is simply skipped. Because both lookups share one try block, an
            // exception in the first one also skips the second.
            val naEngine = FlutterEngineCache.getInstance()["_NACHO_ENGINE"]
            if (naEngine != null) {
                val plugin: LifecycleEventDispatcher? = naEngine.getPlugins().get(LifecycleEventDispatcher::class.java) as LifecycleEventDispatcher?
                if (plugin != null) {
                    plugin.refreshEnvironment()
                }
            }

            val bonEngine = FlutterEngineCache.getInstance()["_BROAD_ORDER_ENGINE"]
            if (bonEngine != null) {
                val plugin: LifecycleEventDispatcher? =
                    bonEngine.getPlugins().get(LifecycleEventDispatcher::class.java) as LifecycleEventDispatcher?
                if (plugin != null) {
                    plugin.refreshEnvironment()
                }
            }
        } catch (e: Exception) {
            // The exception message may be null. The failure is logged and not rethrown, so the
            // LanguageManager listener returns normally.
            TrackerProvider.byName("Flutter_Env").log("刷新引擎环境失败", e.message)
        }
    }
}
