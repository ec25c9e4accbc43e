/*
 * Exposes per-process readings through functions named for memory, battery, thread count, CPU and
 * frame rate, each returning a value from w_2.
 */
package monitor2

import com.didi.jalvalio.container.util.w_2

data class DeviceMonitor(
        val pagePath: String = ""
) {
    fun getAppMemory(): Int {
        return w_2.a.a(android.os.Process.myPid())
    }

    fun getBatteryLevel(): Int? {
        return w_2.c()
    }

    fun getThreadCount(): Int {
        return w_2.a.d()
    }

    fun getAppCpuUsage(): Float {
        return w_2.e(android.os.Process.myPid())
    }

    fun getFps(): Float? {
        return w_2.b()
    }
}
