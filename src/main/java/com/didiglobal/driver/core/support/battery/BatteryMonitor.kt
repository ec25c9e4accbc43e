/*
 * Watches battery level once the global_driver_battery_monitor toggle allows it. start registers
 * one BatteryReceiver for the battery-changed broadcast, guarded by the registered flag. The
 * receiver turns each broadcast's level and scale into a percentage. It sends a tracking event
 * only when that percentage has moved by at least the toggle's change_level parameter (default 5)
 * since the last reported value. The toggle is read again on every broadcast, so switching it off
 * stops events without unregistering.
 */
package com.didiglobal.driver.core.support.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import com.didiglobal.driver.core.support.util.hook.ReceiverHook
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import kotlin.math.abs
import experiment.ExperimentManager

/**
 * 电池电量监控：仅拉勾后（global_driver_battery_monitor）注册广播，上报变化(tech_global_driver_battery_changed)
 */
object BatteryMonitor {
    private val isMonitorEnabled: Boolean
        get() = ExperimentManager.getToggle("global_driver_battery_monitor").allow()
    /**
     * When the toggle is off this is Int.MAX_VALUE, so no real delta can pass the check in
     * reportLevelChange.
     */
    private val changeThreshold: Int
        get() = ExperimentManager.getToggle("global_driver_battery_monitor").run {
            if (allow()) getExperiment().getParam("change_level", 5) else Int.MAX_VALUE
        }
    private var registered = false

    @JvmStatic
    fun start(context: Context) {
        // registered is set only after a registration, so a call made while the toggle is off
        // leaves a later call free to register.
        if (!isMonitorEnabled || registered) return
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverHook.registerReceiverWithFlags(context, BatteryReceiver(), filter, Context.RECEIVER_EXPORTED)
        } else {
            ReceiverHook.registerReceiver(context, BatteryReceiver(), filter)
        }
        registered = true
    }

    class BatteryReceiver : BroadcastReceiver() {
        /**
         * Starts at 0, so the first reading is reported as soon as the percentage itself reaches
         * the threshold.
         */
        private var lastPercent: Float = 0f
        private var lastChangeTime: Int = 0

        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (Intent.ACTION_BATTERY_CHANGED != intent.action) return
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL
                // A non-positive scale is skipped rather than divided by; for example, level 45
                // with scale 50 gives 90%.
                if (scale > 0) reportLevelChange(level * 100f / scale, isCharging)
            } catch (_: Throwable) {}
        }

        private fun reportLevelChange(percent: Float, charging: Boolean) {
            if (!isMonitorEnabled || lastPercent == percent) return
            val threshold = changeThreshold
            val delta = abs(percent - lastPercent)
            // lastPercent does not move on a skipped step, so small changes add up: with threshold
            // 5, going from 80 to 76 is skipped, and a later 75 reports a delta of 5.
            if (delta < threshold) return

            lastPercent = percent
            val now = System.currentTimeMillis() / 1000
            // Seconds since the previous report, or -1 for the first one.
            val duration = if (lastChangeTime == 0) -1L else now - lastChangeTime
            lastChangeTime = now.toInt()

            val params = hashMapOf<String, Any>(
                "battery_percent" to percent,
                "delta_percent" to delta,
                "is_charging" to charging,
                "change_duration" to duration
            )
            OmegaSDKAdapter.trackEvent("tech_global_driver_battery_changed", params)
        }
    }
}
