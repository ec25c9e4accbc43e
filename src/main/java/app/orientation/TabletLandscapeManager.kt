/*
 * Decides whether the app shows its landscape layout and steers activity orientation and pane
 * sizes to match. Landscape is allowed when the country code is "JP" and the device is judged a
 * tablet, or when the whitelist service says so. The device's tablet check is worked out once and
 * kept in tabletCache. init must run once at startup: it snapshots the configuration and registers
 * the lifecycle and configuration callbacks. Those callbacks set requestedOrientation on each new
 * activity, and on configuration changes they update shared configuration fields and push the
 * landscape state to registered OrientationListeners.
 */
package app.orientation

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import app.driver.proxy.ActivityRouter
import app.driver.proxy.CountryInfo
import app.services.ServiceLocator
import app.context.TrackerProvider
import app.core.log.DriverLogger
import app.landscape.LandscapeApi.LandscapeCallback
import app.landscape.LandscapeApi.OrientationListener
import app.landscape.TabletWhitelist
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.LauncherActivity
import app.omega2.AppUtils
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 平板横屏增强, 所有的判断 入口
 */
object TabletLandscapeManager {
    /**
     * Gates delivery only on the fallback path of notifyListener (below API 24, or when no
     * activity can be found). notifyActivityListeners sets it to true, and every configuration
     * change sets it to whether the orientation changed.
     */
    private var isLandscapeActive = false
    /**
     * Copy taken in init and compared with each new configuration. While it is null, the
     * orientation comparison is false, so every change counts as an orientation change.
     */
    private var cachedConfiguration: Configuration? = null
    /**
     * Null means the tablet check has not run yet. Once detectTablet stores a value, it is
     * returned for the rest of the process.
     */
    private var tabletCache: Boolean? = null
    /**
     * add does not check for duplicates, so a listener added twice is notified twice.
     */
    private val listeners: MutableList<OrientationListener> = ArrayList()

    @JvmStatic
    fun onHomeConfigurationChanged(context: Activity, newConfig: Configuration) {
        // Must be read before the two assignments below overwrite the activity's orientation;
        // afterwards the values would always be equal.
        val hasOrientationChange =
            context.resources.configuration.orientation != newConfig.orientation
        // Copies the new fields into the activity's live configuration, so that isLandscape and
        // isInMultiWindow, which read resources.configuration, see the change.
        context.resources.configuration.screenLayout = newConfig.screenLayout
        context.resources.configuration.orientation = newConfig.orientation
        val isMultiWindow = if (Build.VERSION.SDK_INT >= 24) {
            context.isInMultiWindowMode
        } else {
            false
        }
        trackEvent(
            "homeActivity-onConfigurationChanged",
            isLandscape(context),
            isMultiWindow,
            mapOf(
                "hasOrientationChange" to hasOrientationChange,
                "isTabletDevice" to isTablet(context)
            )
        )
    }

    @JvmStatic
    fun onHomeMultiWindowModeChanged(
        context: Activity,
        newConfig: Configuration,
        inMultiWindow: Boolean
    ) {
        // The configuration is written first so that notifyActivityListeners computes isLandscape
        // from the new orientation.
        context.resources.configuration.screenLayout = newConfig.screenLayout
        context.resources.configuration.orientation = newConfig.orientation
        notifyActivityListeners(context)
        trackEvent(
            "homeActivity-onMultiWindowModeChanged", isLandscape(context), inMultiWindow,
            mapOf(
                "isTabletDevice" to isTablet(context)
            )
        )
    }

    /**
     * On API 24 and above, a listener whose own activity (or, failing that, the top activity) is
     * in multi-window mode always gets false. Otherwise it gets the value. If neither kind of
     * activity is available, the value is passed only while isLandscapeActive is true; if not, the
     * listener hears nothing.
     */
    private fun notifyListener(value: Boolean, listener: OrientationListener) {
        if (Build.VERSION.SDK_INT >= 24) {
            val ctx = listener.context
            if (ctx is Activity) {
                if (ctx.isInMultiWindowMode) {
                    listener.onLandscapeChanged(false)
                } else {
                    listener.onLandscapeChanged(value)
                }
                return
            }
            // 找到 最上层生效的Activity 进行处理
            val activity = ActivityRouter.getInstance().topActivity
            if (activity != null) {
                if (activity.isInMultiWindowMode) {
                    listener.onLandscapeChanged(false)
                } else {
                    listener.onLandscapeChanged(value)
                }
                return
            }
        }
        if (isLandscapeActive) {
            listener.onLandscapeChanged(value)
        }
    }

    private fun logDebug(s: String) {
        // Logs only in debuggable builds, and uses the error level so the output stands out.
        if (AppUtils.isDebuggable(DriverApplication.getInstance())) {
            Log.e("tablet_landscape", s)
        }
    }

    @JvmStatic
    private fun notifyActivityListeners(activity: Activity) {
        // Forces the fallback gate in notifyListener open so these listeners are always reached.
        isLandscapeActive = true
        val value = isLandscape(activity)
        // Two passes: first the listeners bound to this activity, then those bound to the
        // Application. Listeners bound to other activities are skipped.
        listeners
            .filter { it.context == activity }
            .forEach { notifyListener(value, it) }
        listeners
            .filter { it.context is Application }
            .forEach { notifyListener(value, it) }
    }

    // 按横竖屏 取 实际屏幕的 高度
    private fun getShortSide(context: Context, landscapeMode: Boolean): Int {
        // In landscape it returns the smaller real dimension, and otherwise the larger. For a real
        // size of 2560x1600, landscape gives 1600 and portrait gives 2560.
        return Point()
            .apply {
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.defaultDisplay.getRealSize(this)
            }.run {
                if (landscapeMode) {
                    if (x > y) y else x
                } else {
                    if (x < y) y else x
                }
            }
    }

    // 按横竖屏 取 实际屏幕的 宽度
    private fun getLongSide(context: Context, landscapeMode: Boolean): Int {
        // Mirror of getShortSide: for 2560x1600, landscape gives 2560 and portrait gives 1600.
        return Point()
            .apply {
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.defaultDisplay.getRealSize(this)
            }.run {
                if (landscapeMode) {
                    if (x > y) x else y
                } else {
                    if (x < y) x else y
                }
            }
    }

    /**
     * 获取 左边 区域 的 显示宽度
     */
    @JvmStatic
    fun getLeftPaneWidth(context: Context): Int {
        val width = getScreenWidth(context)
        trackEvent(
            "获取屏幕宽度-Left",
            isLandscape(context),
            isInMultiWindow(context),
            mapOf(
                "screenWidth" to width,
                "curContext" to context.javaClass.canonicalName
            )
        )
        // Takes 60% and rounds half up. Width 2560 gives 1536.5, truncated to 1536.
        return (width * 0.6f + 0.5f).toInt()
    }

    @JvmStatic
    fun getRightPaneWidth(context: Context): Int {
        val width = getScreenWidth(context)
        trackEvent(
            "获取屏幕宽度-Right",
            isLandscape(context),
            isInMultiWindow(context),
            mapOf(
                "screenWidth" to width,
                "curContext" to context.javaClass.canonicalName
            )
        )
        // Takes 40% with the same rounding: 2560 gives 1024, so the two panes add up to the full
        // 2560.
        return (width * 0.4f + 0.5f).toInt()
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        // In landscape it reads the real height of the given activity, else of the top activity,
        // else the short side for an Application. Any other context with no top activity yields 0.
        // When not in landscape, getShortSide(false) returns the larger dimension.
        return if (isLandscape(context)) {
            if (context is Activity) {
                Point().apply {
                    context.windowManager.defaultDisplay.getRealSize(this)
                }.y
            } else {
                // 找到 最上层生效的Activity 进行处理
                val activity = ActivityRouter.getInstance().topActivity
                if (activity != null) {
                    Point().apply {
                        activity.windowManager.defaultDisplay.getRealSize(this)
                    }.y
                } else {
                    if (context is Application) {
                        getShortSide(context, true)
                    } else {
                        0
                    }
                }
            }
        } else {
            getShortSide(context, false)
        }
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        // Same lookup chain as getScreenHeight but reads x. When not in landscape,
        // getLongSide(false) returns the smaller dimension.
        return if (isLandscape(context)) {
            if (context is Activity) {
                Point().apply {
                    context.windowManager.defaultDisplay.getRealSize(this)
                }.x
            } else {
                // 找到 最上层生效的Activity 进行处理
                val activity = ActivityRouter.getInstance().topActivity
                if (activity != null) {
                    Point().apply {
                        activity.windowManager.defaultDisplay.getRealSize(this)
                    }.x
                } else {
                    if (context is Application) {
                        getLongSide(context, true)
                    } else {
                        0
                    }
                }
            }
        } else {
            // 如果 传入的Context 是App的话 获取的是 实际屏幕的 较小一边 是不太准确的
            getLongSide(context, false)
        }
    }

    /**
     * 在App 初始化的 时候 调用一次
     */
    @JvmStatic
    fun init(application: Application) {
        // 日本地区 已判定为非平板时 记录屏幕尺寸
        if (tabletCache == false && "JP".equals(CountryInfo.getInstance().countryCode, true)) {
            // Runs only if an earlier detectTablet call already cached false. It computes the same
            // diagonal as detectTablet, but only to record it in a tracked event.
            val wm = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            val widthPixels = metrics.widthPixels
            val heightPixels = metrics.heightPixels
            val xdpi = metrics.xdpi
            val ydpi = metrics.ydpi
            val screenInches = sqrt(
                widthPixels.toDouble().div(xdpi.toDouble()).pow(2.0)
                        + heightPixels.toDouble().div(ydpi.toDouble()).pow(2.0)
            )
            trackEvent(
                "横版初始化-非平板", map = mapOf(
                    "screenInches" to screenInches,
                    "widthPixels" to widthPixels,
                    "heightPixels" to heightPixels,
                    "xdpi" to xdpi,
                    "ydpi" to ydpi,
                    "deviceInfo" to "${Build.MANUFACTURER}-${Build.MODEL}-${Build.PRODUCT}-${Build.BOARD}"
                )
            )
        }
        // A separate copy, because ConfigChangeCallbacks overwrites fields of the application's
        // configuration. Comparing against that live object would never show a change.
        cachedConfiguration = Configuration(application.resources.configuration)
        application.registerActivityLifecycleCallbacks(OrientationLifecycleCallbacks())
        application.registerComponentCallbacks(ConfigChangeCallbacks())
    }

    @JvmStatic
    fun isTabletWhitelisted(): Boolean {
        // A missing whitelist service or a null flag counts as not whitelisted.
        return ServiceLocator.getService(TabletWhitelist::class.java).getOrNull()?.isWhitelisted
            ?: false
    }

    @JvmStatic
    fun isInMultiWindow(context: Context): Boolean {
        // Below API 24 there is no multi-window API, so this always reports false.
        if (Build.VERSION.SDK_INT < 24) {
            return false
        }
        if (context is Activity) {
            return context.isInMultiWindowMode
        }
        // 找到 最上层生效的Activity 进行处理
        val topActivity = ActivityRouter.getInstance().topActivity
        // With no activity available, a screen layout size smaller than LARGE is treated as
        // multi-window.
        return if (topActivity != null) {
            topActivity.isInMultiWindowMode
        } else {
            (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE
        }
    }

    @JvmStatic
    fun isLandscape(context: Context): Boolean {
        // Checks run in order: support first, then multi-window (which forces false), then the
        // orientation of the activity, the top activity, or finally the context itself.
        if (!isLandscapeSupported(context)) {
            return false
        }
        if (isInMultiWindow(context)) {
            return false
        }
        if (context is Activity) {
            return isLandscapeOrientation(context.resources.configuration)
        }
        // 找到 最上层生效的Activity 进行处理
        val superTop = ActivityRouter.getInstance().topActivity
        return if (superTop != null) {
            isLandscapeOrientation(superTop.resources.configuration)
        } else {
            isLandscapeOrientation(context.resources.configuration)
        }
    }

    private fun isLandscapeOrientation(configuration: Configuration): Boolean {
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    @JvmStatic
    fun isTablet(context: Context): Boolean {
        return detectTablet(context, false)
    }

    @JvmStatic
    private fun detectTablet(context: Context, keepUserChoice: Boolean): Boolean {
        // A cached value from any earlier call wins, and the keepUserChoice argument is not used.
        // Otherwise three stages run, and each stage overwrites the cache.
        if (tabletCache != null) {
            DriverLogger.getInstance().logTagged("tablet_landscape", "isTabletDevice from cache: $tabletCache")
            return tabletCache!!
        }
        // 1st: use screen layout size from configuration
        val isTablet = (context.applicationContext.resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        tabletCache = isTablet
        if (isTablet) {
            DriverLogger.getInstance()
                .logTagged("tablet_landscape", "isTabletDevice from configuration: $tabletCache")
            return true
        }

        //2nd: use display metrics and compute diagonal size of screen
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        val widthPixels = metrics.widthPixels
        val heightPixels = metrics.heightPixels
        val xdpi = metrics.xdpi
        val ydpi = metrics.ydpi
        // Diagonal in inches from pixels and dpi. For 1200x1920 at 240 dpi on both axes, that is
        // sqrt(5² + 8²) ≈ 9.43, which is at least 7, so the device is a tablet.
        val screenInches = sqrt(
            widthPixels.toDouble().div(xdpi.toDouble()).pow(2.0)
                    + heightPixels.toDouble().div(ydpi.toDouble()).pow(2.0)
        )
        tabletCache = screenInches >= 7.0
        trackEvent(
            "获取屏幕尺寸", map = mapOf(
                "deviceInfo" to "${Build.BRAND}-${Build.MODEL}",
                "isTabletDevice" to tabletCache!!,
                "widthPixels" to widthPixels,
                "heightPixels" to heightPixels,
                "xdpi" to xdpi,
                "ydpi" to ydpi
            )
        )
        if (tabletCache!!) {
            DriverLogger.getInstance().logTagged("tablet_landscape", "isTabletDevice from size: $tabletCache")
            return tabletCache!!
        }

        //3rd: finally only allow specific devices
        tabletCache = ScreenOrientationConfig.isLandscapeUiEnabled()
        trackEvent(
            "获取平板设备白名单",
            map = mapOf("deviceInfo" to "${Build.BRAND}-${Build.MODEL}", "isTabletDevice" to tabletCache!!)
        )
        return tabletCache!!
    }

    @JvmStatic
    fun isLandscapeSupported(context: Context): Boolean {
        // && binds tighter than ||, so this means (JP and tablet) or whitelisted. Outside JP,
        // detectTablet is not called here, and a whitelisted device is supported in any country.
        return "JP".equals(CountryInfo.getInstance().countryCode, true) && detectTablet(
            context,
            true
        ) || isTabletWhitelisted()
    }

    private fun notifyAllListeners(value: Boolean) {
        // Each listener still goes through notifyListener, so multi-window checks apply per
        // listener.
        listeners.forEach { notifyListener(value, it) }
    }

    @JvmStatic
    fun queryLandscape(activity: Activity, callback: LandscapeCallback<Boolean>) {
        // The callback runs exactly once on every path, and each outcome is tracked with its own
        // "sence" value.
        if (isLandscapeSupported(activity)) {
            if (isInMultiWindow(activity)) {
                callback.onResult(false)
                trackEvent("横竖屏切换", map = mapOf("sence" to "分屏模式开启"))
            } else {
                val result = isLandscape(activity)
                callback.onResult(result)
                trackEvent("横竖屏切换", map = mapOf("sence" to "是否为横屏${result}"))
            }
        } else {
            callback.onResult(false)
            trackEvent("横竖屏切换", map = mapOf("sence" to "横版不可用"))
        }
    }

    @JvmStatic
    fun trackEvent(
        spanName: String,
        isLandscape: Boolean? = null,
        isInMultiWindow: Boolean? = null,
        map: Map<String, Any>? = null
    ) {
        val params = HashMap<String, Any>()
        // countryCode goes in first, then the optional flags; entries from map are added last and
        // replace any matching keys.
        params["countryCode"] = CountryInfo.getInstance().countryCode
        // 几个 常见的统计参数

        isLandscape?.let { params["landscape"] = it }

        isInMultiWindow?.let { params["inMultiWindow"] = it }

        map?.let { params.putAll(it) }
        TrackerProvider.byName("tablet_landscape")
            .trackEvent(spanName, params)
        logDebug("$spanName:$params")
    }

    @JvmStatic
    fun removeListener(listener: OrientationListener) {
        // Removes only the first equal entry, so a listener added twice stays registered once.
        listeners.remove(listener)
    }


    @JvmStatic
    fun addListener(listener: OrientationListener) {
        listeners.add(listener)
    }

    class OrientationLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        /**
         * Only activity creation is handled; the other lifecycle methods do nothing.
         */
        @SuppressLint("SourceLockedOrientationActivity")
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Matches the exact class, so subclasses of LauncherActivity are still handled.
            if (activity.javaClass == LauncherActivity::class.java) {
                return
            }
            if (isLandscapeSupported(activity)) {
                // Supported devices start at BEHIND. Whitelisted devices are then switched to
                // FULL_SENSOR if requestedOrientation reads back as BEHIND.
                if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
                }
                if (isTabletWhitelisted() && activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                }
            } else {
                // On unsupported devices, only activities currently requesting BEHIND are changed.
                // They get the per-class orientation from ScreenOrientationConfig if there is one;
                // otherwise PORTRAIT, except on API 26, where BEHIND is left in place.
                if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
                    val targetActivity = activity::class.java.name
                    val targetOrientation =
                        ScreenOrientationConfig.getOrientationForActivity(targetActivity)
                    if (targetOrientation != null) {
                        activity.requestedOrientation = targetOrientation
                    } else {
                        if (Build.VERSION.SDK_INT == 26) {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
                        } else {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                    }
                }
            }
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    class ConfigChangeCallbacks : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {
            // Written before isInMultiWindow below, because its no-activity fallback reads the
            // application's screenLayout.
            DriverApplication.getInstance().resources.configuration.screenLayout =
                newConfig.screenLayout
            DriverApplication.getInstance().resources.configuration.orientation =
                newConfig.orientation
            val app = DriverApplication.getInstance()
            val isMultiWindow = isInMultiWindow(app)
            // 拿到 已使用的 配置信息进行 比较 看 是否有改变
            isLandscapeActive =
                !(cachedConfiguration?.orientation == newConfig.orientation)
            cachedConfiguration?.updateFrom(newConfig)
            // Multi-window forces false here before the per-listener checks run.
            val isLandscape = if (isMultiWindow) {
                false
            } else {
                isLandscapeOrientation(newConfig)
            }
            trackEvent(
                "sdk-onConfigurationChanged",
                isLandscape,
                isMultiWindow,
                mapOf("hasOrientationChange" to isLandscapeActive)
            )
            notifyAllListeners(isLandscape)
        }

        /**
         * Intentionally empty; low-memory events need no handling here.
         */
        override fun onLowMemory() {

        }
    }

}
