package com.didiglobal.driver.comp.velvebex

/**
 * The trip monitor's state as the safety card sends it with its bubble request: 2 while the trip
 * is monitored, 0 otherwise.
 */
object MonitorStatus {
    @JvmField
    var state: Int = 0
}
