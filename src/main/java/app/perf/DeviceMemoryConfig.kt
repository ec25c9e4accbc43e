package app.perf

import android.app.ActivityManager
import android.content.Context
import android.text.format.Formatter
import app.core.log.DriverLogger
import app.image.DimensionUtil
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.support.util.WakeLockManager
import config.ChatSettings
import memory.MemoryConfigProvider
import memory.MemoryStats

/**
 * Limits come from ratios in ChatSettings, with fixed fallbacks whenever reading or converting
 * them throws.
 */
internal open class DeviceMemoryConfig : MemoryConfigProvider {

    override val highLimit: Long
        get() {
            // Any failure while reading the ratio or converting it returns the fixed default below
            // instead of throwing.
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

    /**
     * Levels 1 to 5 map to acquire arguments 1, 2, 4, 8, 16, so level n passes 2^(n-1). Any other
     * value does nothing.
     */
    override fun setHighLimit(limit: Long) {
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
     * set so far are kept and the rest stay at the MemoryStats defaults.
     */
    override val memoryInfo: MemoryStats
        get() {
            val memoryStats = MemoryStats()
            try {
                val context = DriverApplication.getInstance()
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val mi = ActivityManager.MemoryInfo()
                am.getMemoryInfo(mi)
                memoryStats.availMem = Formatter.formatFileSize(context, mi.availMem)
                memoryStats.isLowMemory = mi.lowMemory
                memoryStats.threshold = Formatter.formatFileSize(context, mi.threshold)
                memoryStats.totalMem = Formatter.formatFileSize(context, mi.totalMem)
                memoryStats.maxMem =
                    Formatter.formatFileSize(context, Runtime.getRuntime().maxMemory())
                val javaTotalMem = Runtime.getRuntime().totalMemory()
                memoryStats.javaTotalMem = Formatter.formatFileSize(context, javaTotalMem)
                val javaFreeMem = Runtime.getRuntime().freeMemory()
                memoryStats.javaFreeMem = Formatter.formatFileSize(context, javaFreeMem)
                // Heap in use is the allocated heap minus its free part. For example, 256 MB total
                // and 56 MB free gives 200 MB used.
                val javaUsedMem = javaTotalMem - javaFreeMem
                memoryStats.javaUsedMem = Formatter.formatFileSize(context, javaUsedMem)
                memoryStats.omegaInfo = com.didichuxing.omega.sdk.common.collector.i_2.b()
                return memoryStats
            } catch (e: Exception) {
                DriverLogger.getInstance().errorMessage("e : " + e.message)
                return memoryStats
            }
        }

    /**
     * Uses the same conversion as highLimit but with the low ratio, and falls back to 360 if it
     * fails.
     */
    override val lowLimit: Long
        get() {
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
     * Uses the same level-to-argument mapping as setHighLimit: 1 to 5 become 1, 2, 4, 8, 16, and
     * other values are ignored.
     */
    override fun setLowLimit(limit: Long) {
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

    override fun unlockScreen() {
        WakeLockManager.getInstance().unlockScreen()
    }
}
