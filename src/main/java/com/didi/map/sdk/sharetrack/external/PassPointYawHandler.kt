/*
 * Tracks whether the driver has reached the next pass point, then moved away from it, and whether
 * a yaw has been raised. These conditions are kept as bits in one state Int. onLocationUpdate
 * checks arrival, then drive-away against a straight-line distance, then yaw. Subclasses supply
 * both thresholds, listeners hear each transition, and isBlockYaw reads the flags until reset
 * clears them.
 */
package com.didi.map.sdk.sharetrack.external

import app.debug2.DebugLog
import app.traffic.model2.PassPoint
import com.didi.common.map.model.GeoLocation
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.sharetrack.trace.OffRouteTraceHandler
import app.navconfig.GeoUtils

abstract class PassPointYawHandler {

    /**
     * Bit 1 means arrived, bit 2 means driven away and bit 4 means yawed. Only the drive-away bit
     * is ever cleared by an update.
     */
    private var state: Int = 0

    private var listener: PassPointYawListener? = null

    fun setPassPointYawListener(listener: PassPointYawListener?) {
        this.listener = listener
    }

    private var destination: LatLng? = null

    var routePoints: List<PassPoint>? = null

    var routeEnd: LatLng? = null

    private fun checkArrived(distance: Int) {
        DebugLog.debug(TAG, "checkIsArrived, eda = $distance.")
        // The arrived bit guards this, so onArrived fires once until reset. With a threshold of
        // 50, a distance of 40 sets bit 1.
        if (!isArrived() && distance <= getArrivedThreshold()) {
            DebugLog.debug(TAG, "Arrived.")
            state = state or 1
            OffRouteTraceHandler.setFlag1()
            listener?.onArrived()
        }
    }

    /**
     * 判断甩单
     *
     * @param location 定位
     * */
    private fun checkDriveAway(location: GeoLocation?) {
        DebugLog.debug(TAG, "checkIsDriveAway, location = $location.")
        // A location is ignored until the arrived bit is set.
        val loc = location?.takeIf {
            val arrived = isArrived()
            DebugLog.debug(TAG, "Is arrived.")
            arrived
        }
        if (loc != null) {
            // Nothing stops repeats, so onDriveAway fires on every update at or beyond the
            // threshold. A computeDistance result of -1 falls below any threshold of zero or more,
            // which clears bit 2.
            if (computeDistance(loc) >= getDriveAwayThreshold()) {
                state = state or 2
                OffRouteTraceHandler.setFlag2()
                listener?.onDriveAway()
                DebugLog.debug(TAG, "Drive away.")
            } else {
                state = state and 2.inv()
                DebugLog.debug(TAG, "Not drive away.")
            }
        }
    }

    /**
     * 判断清甩
     * */
    private fun checkNeedYaw() {
        DebugLog.debug(TAG, "checkIsNeedYaw")
        // Yaw is raised once until reset, because clearing bit 2 later leaves bit 4 set.
        if (isDriveAway() && !isYawed()) {
            state = state or 4
            listener?.onYaw()
            DebugLog.debug(TAG, "Yaw.")
        }
    }

    /**
     * 计算到第一个途经点/路线终点/目的地的直线距离
     */
    private fun computeDistance(location: GeoLocation): Int {
        val mapLoc = LatLng(location.latitude, location.longitude)
        var distance = -1
        try {
            //优先取第一个点
            val pointPool = routePoints
            // If the first point has a null position, distance stays -1 and does not fall back to
            // the route end.
            if (pointPool.isNullOrEmpty()) {
                routeEnd?.let {
                    distance = GeoUtils.distance(it, mapLoc).toInt()
                    DebugLog.debug(TAG, "Compute distance to route end point = $distance")
                } ?: destination?.let {
                    distance = GeoUtils.distance(it, mapLoc).toInt()
                    DebugLog.debug(TAG, "Compute distance to dest point = $distance")
                }
            } else {
                pointPool.firstOrNull()?.let {
                    it.position?.let { end ->
                        distance = GeoUtils.distance(end, mapLoc).toInt()
                        DebugLog.debug(TAG, "Compute distance to first order point = $distance")
                    }
                }
            }
            DebugLog.debug(TAG, "Compute distance = $distance")
        } catch (e: Exception) {
            DebugLog.debug(TAG, "Compute distance error = $e")
        }
        return distance
    }

    /**
     * Order matters. Arrival set here lets checkDriveAway run on the same update, and drive-away
     * set there lets checkNeedYaw raise the yaw at once.
     */
    fun onLocationUpdate(location: GeoLocation?, distance: Int) {
        checkArrived(distance)
        checkDriveAway(location)
        checkNeedYaw()
    }

    /**
     * 判断是否会自动到达、回正路线
     */
    fun isBlockYaw(checkYawCondition: (() -> Boolean)?): Boolean {
        // Blocks when arrived but not driven away, or once yawed. A non-null condition is always
        // invoked and then ANDed with that result.
        val isBlockYaw = ((isArrived() && !isDriveAway()) || isYawed()).let {
            if (checkYawCondition != null) {
                return@let checkYawCondition() && it
            }
            return@let it
        }
        DebugLog.debug(TAG, "isBlockYaw = $isBlockYaw")
        return isBlockYaw
    }

    private fun isArrived(): Boolean {
        return (state and 1) == 1
    }

    private fun isDriveAway(): Boolean {
        return (state and 2) == 2
    }

    private fun isYawed(): Boolean {
        return (state and 4) == 4
    }

    /**
     * Clears only the flags, so the listener and route data remain.
     */
    fun reset() {
        state = 0
    }

    /**
     * 到终点的近似阈值
     */
    abstract fun getArrivedThreshold(): Int

    /**
     * 到终点的近似远离阈值
     */
    abstract fun getDriveAwayThreshold(): Int

    interface PassPointYawListener {
        // 近似到达
        fun onArrived()
        // 偏离预阈值
        fun onDriveAway()
        // 纠偏
        fun onYaw()
    }

    companion object {
        private const val TAG: String = "PassPointYawHandler"
    }
}
