/*
 * Implements DeviceInfoNative using the Android activity service, the Java runtime, a wake-lock
 * manager and chat settings. Device height and width convert a stored ratio through DimensionUtil,
 * with fixed values of 800 and 360 when that throws. Wake-lock acquire and release map a level
 * from 1 to 5 onto arguments that double at each step. Memory figures are returned as formatted
 * size strings rather than numbers.
 */
package app.perf

import android.app.ActivityManager
import android.content.Context
import android.text.format.Formatter
import app.core.log.DriverLogger
import app.image.DimensionUtil
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.support.util.WakeLockManager
import config.ChatSettings
import app.device3.DeviceInfoNative
import app.device3.MemoryInfo

internal open class DeviceMemoryConfig : DeviceInfoNative {

    /**
     * Reads the high ratio from chat settings and hands it to DimensionUtil.convertToLimit; an
     * exception from either call returns 800.
     */
    override fun getDeviceHeight(): Long {
            try {
                val ratio: Float = ChatSettings.getInstance()
                    .getHighRatio(DriverApplication.getInstance())
                return DimensionUtil.convertToLimit(
                    DriverApplication.getInstance(),
                    ratio
                )
            } catch (e: Exception) {
                return 800L
            }
        }

    override fun acquireWakeLock(limit: Long) {
        // Level n passes 2 to the power n - 1, so level 4 acquires 8; any other value, including 0
        // or 6, does nothing.
        when (limit) {
            1L -> {
                WakeLockManager.getInstance().acquire(1)
            }
            2L -> {
                WakeLockManager.getInstance().acquire(2)
            }
            3L -> {
                WakeLockManager.getInstance().acquire(4)
            }
            4L -> {
                WakeLockManager.getInstance().acquire(8)
            }
            5L -> {
                WakeLockManager.getInstance().acquire(16)
            }
        }
    }

    /**
     * Every field is a human-readable size string, not a byte count. On an exception, the fields
     * set so far are kept and the rest stay at the MemoryInfo defaults.
     */
    override fun getMemoryInfo(): MemoryInfo {
            val memoryStats = MemoryInfo()
            try {
                val context = DriverApplication.getInstance()
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // getMemoryInfo fills mi in place, so its fields are read only after that call.
                val mi = ActivityManager.MemoryInfo()
                am.getMemoryInfo(mi)
                // Formatter.formatFileSize turns a byte count into localized text with a unit, so
                // callers cannot compare these values numerically.
                memoryStats.setAvailMem(Formatter.formatFileSize(context, mi.availMem))
                memoryStats.setLowMemory(mi.lowMemory)
                memoryStats.setThreshold(Formatter.formatFileSize(context, mi.threshold))
                memoryStats.setTotalMem(Formatter.formatFileSize(context, mi.totalMem))
                memoryStats.setMaxVmMem(
                    Formatter.formatFileSize(context, Runtime.getRuntime().maxMemory()))
                // Used heap is what the runtime has claimed minus its free part; for example 64 MB
                // total with 20 MB free gives 44 MB.
                val javaTotalMem = Runtime.getRuntime().totalMemory()
                memoryStats.setTotalVmMemory(Formatter.formatFileSize(context, javaTotalMem))
                val javaFreeMem = Runtime.getRuntime().freeMemory()
                memoryStats.setFreeVmMemory(Formatter.formatFileSize(context, javaFreeMem))
                val javaUsedMem = javaTotalMem - javaFreeMem
                memoryStats.setCurrentVmMemory(Formatter.formatFileSize(context, javaUsedMem))
                memoryStats.setMasMemory(com.didichuxing.omega.sdk.common.collector.i_2.b())
                return memoryStats
            } catch (e: Exception) {
                DriverLogger.getInstance().errorMessage("e : " + e.message)
                return memoryStats
            }
        }

    /**
     * Uses the same conversion as getDeviceHeight but with the low ratio, and falls back to 360 if it
     * fails.
     */
    override fun getDeviceWidth(): Long {
            try {
                val ratio: Float = ChatSettings.getInstance()
                    .getLowRatio(DriverApplication.getInstance())
                return DimensionUtil.convertToLimit(
                    DriverApplication.getInstance(),
                    ratio
                )
            } catch (e: Exception) {
                return 360L
            }
        }

    /**
     * Uses the same level-to-argument mapping as acquireWakeLock: 1 to 5 release 1, 2, 4, 8, 16, and
     * other values are ignored.
     */
    override fun releaseWakeLock(limit: Long) {
        when (limit) {
            1L -> {
                WakeLockManager.getInstance().release(1)
            }
            2L -> {
                WakeLockManager.getInstance().release(2)
            }
            3L -> {
                WakeLockManager.getInstance().release(4)
            }
            4L -> {
                WakeLockManager.getInstance().release(8)
            }
            5L -> {
                WakeLockManager.getInstance().release(16)
            }
        }
    }

    /**
     * Delegates straight to WakeLockManager, without a level argument.
     */
    override fun unlockScreen() {
        WakeLockManager.getInstance().unlockScreen()
    }
}
