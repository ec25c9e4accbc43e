/*
 * Starts the APM collector at startup. It runs only in the main process, when the collect toggle
 * is allowed or the app is debuggable, and when device optimisation is off. The collector starts
 * on a background thread. MemCollectorBridge feeds it the map bubble, the foreground state, the
 * current order status and analytics tracking.
 */
package driver.modules

import activity.ActivityManager2
import app.apm.ApmCollectorManager
import app.apm.TrackingHost
import app.memory.ApmSettings
import app.order3.OrderCache
import app.proxy.MapProxy
import registry.AutoRegistered
import com.didichuxing.driver.sdk.ApplicationHost
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.common.devicesopt.DevicesOptManager
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import app.concurrent.BackgroundExecutor
import experiment.ExperimentManager
import app.startup3.InitJob

/**
 * 监控采集模块
 */
@AutoRegistered
class MemCollectorModule : InitJob() {

    override fun getName() = "MemCollector"

    override fun init(context: ApplicationHost) {
        startCollectorIfEnabled(context)
    }

    private fun startCollectorIfEnabled(context: ApplicationHost) {
        if (!context.isMainProcess()) {
            return
        }
        // A debuggable build turns collection on even when the toggle is not allowed.
        val apmToggle = ExperimentManager.getToggle("gd_apm_system_status_collect")
                .isAllowed() || DriverApplication.getInstance().isDebuggable()
        if (apmToggle) {
            // While device optimisation is enabled, the collector is never started.
            if (!DevicesOptManager.instance.isOptEnabled()) {
                BackgroundExecutor.getInstance().execute({ startCollector(context) })
            }
        }
    }

    private fun startCollector(context: ApplicationHost) {
        val settings = ApmSettings.builder()
                .setVisible(context.isDebuggable())
                .setEnabled(false)
                .setCallback(MemCollectorBridge())
                .build()
        val collector = ApmCollectorManager.getInstance()
        collector.start(context.application, settings!!)
    }

    class MemCollectorBridge : TrackingHost {
        override fun updateBubble(show: Boolean, x: Int, y: Int, count: Int) {
            // Bubble updates from the collector are passed straight to MapProxy.
            MapProxy.getInstance().configure(show, x, y, count)
        }

        override fun isReady(): Boolean {
            return ActivityManager2.getInstance().isForeground()
        }

        /**
         * Any exception while reading the current order, for example when there is none, yields a
         * null status.
         */
        override fun getStatus(): Int? {
            return try {
                OrderCache.getInstance().currentOrder.mStatus
            } catch (e: Exception) {
                null
            }
        }

        override fun trackEvent(eventName: String, params: Map<String, *>) {
            OmegaSDKAdapter.trackEvent(eventName, params)
        }
    }
}
