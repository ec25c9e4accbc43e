/*
 * Location listener that ignores location fixes and errors and reacts only to status updates. On
 * the first status update in the main process, it sets a persistent FlagStore flag and tracks a
 * first-report event. The event is tracked only if the flag was not already set. After every
 * status update, whatever its error code, it posts a task that removes itself from LocationFacade.
 */
package app.init2

import android.app.Application
import com.didi.sdk.util.HandlerUtils
import com.didi.sdk.util.ServiceLocator
import com.didichuxing.bigdata.dp.locsdk.DIDILocation
import com.didichuxing.bigdata.dp.locsdk.LocationError
import com.didichuxing.bigdata.dp.locsdk.LocationListener
import compass.FlagStore
import app.driver.proxy.LocationFacade
import app.context.TrackerProvider
import com.didichuxing.driver.sdk.DriverApplication

/**
 * 位置服务上报监听器
 *
 * 监听位置服务的上报完成事件，负责统计首次位置上报并处理监听器的自动注销
 *
 * @param application 应用实例
 */
internal class LocationReportListener(private val application: Application) : LocationListener {

    /**
     * 位置信息变化回调 - 空实现（仅关注上报事件）
     */
    override fun onLocationChanged(didiLocation: DIDILocation) {}

    /**
     * 位置服务错误回调 - 空实现（仅关注上报事件）
     */
    override fun onLocationError(errCode: Int, errInfo: LocationError) {}

    /**
     * 位置上报完成回调
     *
     * 在主进程中统计首次位置上报事件，并注销监听器
     */
    override fun onStatusUpdate(requestId: String, errCode: Int, errMsg: String) {
        // 主进程中统计首次位置上报
        if (DriverApplication.getInstance().isMainProcess()) {
            // The flag lives in FlagStore, so the first-report event is tracked once per stored
            // flag, not once per process start.
            val store = ServiceLocator.get(FlagStore::class.java)
            val tagName = "verify_compass"
            // 首次位置上报统计
            if (!store.getFlag(tagName)) {
                store.putValue(tagName, true)
                TrackerProvider.getTracker().track("location_first_report")
            }
        }

        // 投递任务注销监听器
        HandlerUtils.post { unregisterSelf(this@LocationReportListener) }
    }

    /**
     * 注销位置服务监听器
     *
     * @param listener 要注销的监听器实例
     */
    private fun unregisterSelf(listener: LocationListener) {
        // If several status updates arrive before the posted task runs, removal is posted once for
        // each of them.
        LocationFacade.getInstance().removeLocationListener(listener)
    }
}
