/*
 * Collects context for an off-route event in shared singleton state and sends one tracking event,
 * map_passpoint_yaw_bt, when a two-bit flag word allows it. Callers register an order, a navigator
 * type and providers through the setters, raise bits with setFlag1/setFlag2, then call
 * reportIfReady. The providers are invoked only while the event is built, so each report reflects
 * their values at that moment. reset drops context and providers but leaves the flag word, which
 * only clearFlags zeroes.
 */
package com.didi.map.sdk.sharetrack.trace

import com.didi.map.sdk.sharetrack.common.NavigatorType
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import app.traffic.model2.PassPointItem
import session.DriverSession
import app.sharetrack2.EventTracker2

object OffRouteTraceHandler {

    /**
     * Bit field: 0x01 is flag 1 and 0x02 is flag 2; no other bits are set here.
     */
    private var state = 0

    private var rollBackProvider: (() -> Boolean)? = null

    private var yawBlockProvider: (() -> Boolean)? = null

    private var yawStrategyProvider: (() -> Boolean)? = null

    private var matchEngineProvider: (() -> MatchEngine)? = null

    private var navigatorType: NavigatorType? = null

    private var orderInfo: OrderInfo? = null

    /**
     * Integer codes sent as the engine parameter; a missing provider also reports 0, the same as
     * UNKNOWN.
     */
    enum class MatchEngine(private val value: Int) {
        UNKNOWN(0),
        HAWAII_MATCH(1),
        NG_VP_MATCH(2);

        fun toValue(): Int {
            return value
        }
    }

    private fun isFlag1Set(): Boolean {
        return state and 0x01 == 0x01
    }

    private fun isFlag2Set(): Boolean {
        return state and 0x02 == 0x02
    }

    fun setFlag1() {
        state = state or 0x01
    }

    fun setFlag2() {
        state = state or 0x02
    }

    fun clearFlags(passPointList: List<PassPointItem>?) {
        state = 0
    }

    fun setYawBlockProvider(yawBlockProvider: (() -> Boolean)?) {
        this.yawBlockProvider = yawBlockProvider
    }

    fun setYawStrategyProvider(yawStrategyProvider: (() -> Boolean)?) {
        this.yawStrategyProvider = yawStrategyProvider
    }

    fun setRollBackProvider(rollBackProvider: (() -> Boolean)?) {
        this.rollBackProvider = rollBackProvider
    }

    fun setMatchEngineProvider(matchEngineProvider: (() -> MatchEngine)?) {
        this.matchEngineProvider = matchEngineProvider
    }

    fun setNavigatorType(navigatorType: NavigatorType?) {
        this.navigatorType = navigatorType
    }

    fun setOrderInfo(orderInfo: OrderInfo?) {
        this.orderInfo = orderInfo
    }

    fun reset() {
        orderInfo = null
        navigatorType = null
        rollBackProvider = null
        yawBlockProvider = null
        yawStrategyProvider = null
        matchEngineProvider = null
    }

    fun reportIfReady() {
        // Reports only when state is exactly 0x01: state 1 reports, while states 2 and 3 do not.
        // Flags are not consumed, so repeated calls keep reporting until clearFlags runs.
        if (isFlag1Set() && !isFlag2Set()) {
            reportYawBt()
        }
    }

    private fun reportYawBt() {
        // No event is sent while no order is set.
        val orderInfo = this.orderInfo ?: return
        val navigatorType = this.navigatorType
        // -1 stands for any navigator type other than SCTX or HAWAII, including null.
        var lightNaviType = -1
        when (navigatorType) {
            NavigatorType.SCTX -> lightNaviType = 1
            NavigatorType.HAWAII -> lightNaviType = 0
            else -> {}
        }

        val params: MutableMap<String, Any?> = HashMap()
        params["driver_id"] = DriverSession.getInstance().driverId
        params["order_id"] = orderInfo.orderId
        params["order_stage"] = orderInfo.orderStage
        params["light_navi"] = lightNaviType
        params["engine"] = matchEngineProvider?.invoke()?.toValue() ?: 0
        // Absent providers count as false and are sent as 0.
        params["roll_back"] = if (rollBackProvider?.invoke() == true) 1 else 0
        params["yaw_block"] = if (yawBlockProvider?.invoke() == true) 1 else 0
        params["yaw_strategy"] = if (yawStrategyProvider?.invoke() == true) 1 else 0
        EventTracker2.trackEvent("map_passpoint_yaw_bt", params)
    }
}
