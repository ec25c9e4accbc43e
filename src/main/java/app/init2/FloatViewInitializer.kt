/*
 * Startup job that, only on devices where DriverFloatViewManager reports float support, registers
 * the manager's lifecycle tracker with the Application. The tracker then receives callbacks for
 * every activity.
 */
package app.init2

import app.startup3.InitJob
import com.didichuxing.driver.sdk.ApplicationHost
import floatwindow.DriverFloatViewManager
import registry.AutoRegistered

/**
 * 司机应用悬浮视图初始化器
 *
 * 负责初始化司机应用的悬浮窗功能，监听应用组件的生命周期变化
 * 并在支持悬浮窗的设备上自动注册悬浮窗管理器
 */
@AutoRegistered
class FloatViewInitializer : InitJob() {
    override fun getName(): String = "FloatView"

    override fun init(context: ApplicationHost) {
        // When float is unsupported, the manager is never obtained and nothing is registered.
        if (DriverFloatViewManager.isFloatSupported()) {
            DriverFloatViewManager.getInstance(context.application).let { manager ->
                context.application.registerActivityLifecycleCallbacks(manager.lifecycleTracker)
            }
        }
    }
}
