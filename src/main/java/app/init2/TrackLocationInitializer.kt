/*
 * Startup job that starts TrackLocationManager only when a stored flag says the driver is not
 * online.
 */
package app.init2

import app.startup3.InitJob
import com.didichuxing.driver.sdk.ApplicationHost
import app.tracking2.SharedPrefs
import registry.AutoRegistered
import location.track.TrackLocationManager

/**
 * 位置追踪初始化器
 *
 * 负责启动司机位置追踪服务
 */
@AutoRegistered
class TrackLocationInitializer : InitJob() {

    override fun getName(): String = "TrackLocation"

    fun isEnabled(): Boolean {
        // The stored value defaults to true, so when no value is stored the job is disabled. It
        // runs only when "driver_online_status" is explicitly stored as false.
        return !SharedPrefs.getBoolean(
                "app_visit_info",
                "driver_online_status",
                true
        )
    }

    override fun init(context: ApplicationHost) {
        // The job runs only while it is enabled.
        if (!isEnabled()) return
        val manager = TrackLocationManager.getInstance()
        manager.start()
    }
}
