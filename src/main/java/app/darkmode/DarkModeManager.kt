/*
 * Keeps a map from weakly held views to theme actions and switches them between day and night when
 * the night switch changes. setNightMode stores the switch and walks the map. It calls activate or
 * deactivate only on entries not yet in that state. registerView adds or replaces an entry and
 * applies it at once if the switch is already on. Entries drop out when their view is collected
 * or, through a lifecycle callback added at construction, when their activity is destroyed. A
 * cached experiment toggle separately gates restricted registrations and isDarkActive.
 */
package app.darkmode

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.View
import com.didichuxing.driver.sdk.DriverApplication
import java.lang.ref.WeakReference
import app.monitor3.ForegroundMonitor.ActivityCallbacksAdapter
import experiment.ExperimentManager

/**
 * <p>
 * 暗夜模式管理器
 */
class DarkModeManager private constructor() {

    /**
     * isApplied records whether the night state is on for this entry, and applyNightMode uses it
     * to skip entries already in the target state; the default activate simply calls apply.
     */
    abstract class ThemeAction {
        var isApplied = false

        abstract fun deactivate()
        abstract fun apply()

        open fun activate() {
            apply()
        }
    }

    /**
     * WeakReference does not override equals, so keys compare by identity and registerView must
     * find an existing view by scanning referents rather than by map lookup.
     */
    private val viewActions = mutableMapOf<WeakReference<View>, ThemeAction>()

    private var nightModeOn = false
    /**
     * darkModeChecked starts true so the first resolveDarkMode call reads the toggle; after that
     * darkModeCache is returned until a call passes runtime = true.
     */
    private var darkModeChecked = true
    private var darkModeCache = false

    init {
        DriverApplication.getInstance().registerActivityLifecycleCallbacks(object : ActivityCallbacksAdapter() {
            override fun onActivityDestroyed(activity: Activity) {
                removeViewsOf(activity)
            }
        })
    }

    /**
     * Unwraps only one ContextThemeWrapper level, then climbs parent views; a root view whose
     * context is neither yields null.
     */
    private fun findActivity(view: View): Activity? {
        return if (view.context is Activity) {
            view.context as Activity
        } else if (view.context is ContextThemeWrapper) {
            if ((view.context as ContextThemeWrapper).baseContext is Activity) {
                (view.context as ContextThemeWrapper).baseContext as Activity
            } else null
        } else if (view.parent is View) {
            findActivity(view.parent as View)
        } else null
    }

    @Synchronized
    private fun removeViewsOf(activity: Activity) {
        val it = viewActions.entries.iterator()
        while (it.hasNext()) {
            val view = it.next().key
            when {
                view.get() == null -> it.remove()
                findActivity(view.get()!!) == activity -> it.remove()
            }
        }
    }

    @Synchronized
    private fun applyNightMode(dark: Boolean) {
        if (viewActions.isEmpty()) {
            return
        }
        if (dark) {
            val it = viewActions.entries.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                val view = entry.key.get()
                if (view == null) {
                    it.remove()
                    continue
                }
                val themeAction = entry.value
                if (themeAction.isApplied) {
                    continue
                }
                // The flag flips before the finishing check, so an entry skipped because its
                // activity is finishing still counts as applied and is not activated on a later
                // dark pass.
                themeAction.isApplied = true

                val activity = findActivity(view)
                // A view whose own context is a live Activity is activated, one whose found
                // activity is finishing is skipped, and everything else, including views with no
                // activity found, is activated.
                when {
                    view.context is Activity && !(view.context as Activity).isFinishing -> themeAction.activate()
                    activity != null && activity.isFinishing -> continue
                    else -> themeAction.activate()
                }
            }
        } else {
            val it = viewActions.entries.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                val view = entry.key.get()
                if (view == null) {
                    it.remove()
                    continue
                }
                val themeAction = entry.value
                if (!themeAction.isApplied) {
                    continue
                }
                themeAction.isApplied = false

                val activity = findActivity(view)
                when {
                    view.context is Activity && !(view.context as Activity).isFinishing -> themeAction.deactivate()
                    activity != null && activity.isFinishing -> continue
                    else -> themeAction.deactivate()
                }
            }
        }
    }

    /**
     * 是否打开夜间模式开关，不受开关影响
     */
    fun resolveDarkMode(runtime: Boolean = false): Boolean {
        return if (darkModeChecked || runtime) {
            darkModeChecked = false
            darkModeCache = ExperimentManager.getToggle("global_driver_overall_dark_mode_toggle").isAllowed()
            darkModeCache
        } else {
            darkModeCache
        }
    }

    /**
     * 绑定一个View和对应操作
     */
    @Synchronized
    fun registerView(view: View, action: ThemeAction, restricted: Boolean? = false) {
        var exist = false
        for (entry in viewActions.entries) {
            if (entry.key.get() == view) {
                entry.setValue(action)
                exist = true
                break
            }
        }

        // A null restricted counts as false; with true and the toggle off the view is not added,
        // though an existing entry has already had its action replaced above.
        if (restricted == true && !resolveDarkMode()) {
            return
        }
        if (!exist) {
            viewActions[WeakReference(view)] = action
        }
        // Uses apply rather than activate, and marks the entry so a later setNightMode(true) skips
        // it instead of applying twice.
        if (nightModeOn) {
            action.apply()
            action.isApplied = true
        }
    }

    /**
     * 打开/关闭夜间模式开关
     */
    fun setNightMode(dark: Boolean) {
        nightModeOn = dark
        applyNightMode(dark)
    }

    fun <T> pick(day: T, night: T) = if (nightModeOn) night else day

    /**
     * 夜间模式当前是否展示为暗色。自己页面给自己用，不需要加外灰白时则不需要
     */
    val isDarkActive get() = nightModeOn && resolveDarkMode()

    /**
     * 夜间模式开关当前是否打开，无论是否展示为暗色。悬浮页面跟随页面亮暗的时候需要
     */
    val isNightModeOn get() = nightModeOn

    fun bindView(view: View, action: ThemeAction) {
        registerView(view, action)
    }

    companion object {
        @JvmField
        val instance: DarkModeManager = SingletonHolder.holder

        /** The same manager, under the name most callers use. */
        @JvmField
        val INSTANCE: DarkModeManager = instance

        fun bindView(view: View, action: ThemeAction) = instance.bindView(view, action)

        fun registerView(view: View, action: ThemeAction, restricted: Boolean? = false) =
            instance.registerView(view, action, restricted)

        val isDarkActive get() = instance.isDarkActive

        // 将针对同一个View的Action列表整合为单个Action
        @JvmStatic
        fun combineActions(actions: List<ThemeAction>): ThemeAction = when (actions.size) {
            // An empty list throws, one action is returned unchanged, and two or more are wrapped
            // so each call reaches all of them in list order; the wrapper keeps its own isApplied
            // flag.
            0 -> throw Exception("Action list can't be empty")
            1 -> actions.first()
            else -> object : ThemeAction() {
                override fun activate() { actions.forEach { it.activate() } }
                override fun deactivate() { actions.forEach { it.deactivate() } }
                override fun apply() { actions.forEach { it.apply() } }
            }
        }
    }

    object SingletonHolder {
        val holder = DarkModeManager()
    }
}
