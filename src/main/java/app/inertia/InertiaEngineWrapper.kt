/*
 * Wraps an inertia engine that matches locations onto a route, turning each forward-moving match
 * into a remaining-distance (eda) value forwarded to AutoBackController. setRoute must come first
 * with at least two points: it creates and configures the engine on first use, sets route id and
 * points, resets match and off-route state, and rebuilds the off-route history sized by
 * historySize. startNavi stores the base location whose accuracy, heading, velocity, time and
 * source fill every later distanceLeft query, and gives the engine a start point. The listener
 * feeds off-route results into the history and YawTimeReporter; destroy releases the engine and
 * clears this state.
 */
package app.inertia

import android.content.Context

import com.didi.common.map.model.GeoLocation
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import com.didi.map.sdk.sharetrack.util.FixSizeLinkedList
import com.map.sdk.nav.libc.common.DMKEventPoint
import com.map.sdk.nav.libc.common.GeoPoint
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint

import app.debug2.DebugLog
import app.mapnav.AutoBackController
import app.tripend2.YawTimeReporter

import car.MatchedNode

import ij.EngineStatus
import ij.IInertiaEngine
import ij.InertiaConfig
import ij.InertiaEngine
import ij.InertiaEngineListener

class InertiaEngineWrapper(
    private val context: Context,
    private var orderInfo: OrderInfo?
) {
    /**
     * Created only by initEngine (via setRoute) and nulled by releaseEngine, so calls made before
     * setRoute or after destroy find it null.
     */
    private var engine: IInertiaEngine? = null
    private var routePoints: MutableList<LatLng>? = null // 路线上的关键点
    private var lastMatch: MatchedNode? = null // 上一次的投点信息
    /**
     * Set by startNavi, even to null; while it is null computeEda returns 0.
     */
    private var lastBasePoint: GeoLocation? = null
    /**
     * Set by onOffRoute, reset by setRoute and destroy.
     */
    private var offRoute = false
    /**
     * Keeps its previous value when a match is rejected or fails, so readers see the last accepted
     * distance.
     */
    var edaDistance: Int = 0
        private set
    /**
     * Bounded window of per-check off-route results; null when historySize was 0 at the last
     * setRoute, in which case the listener's adds are skipped.
     */
    private var offRouteHistory: FixSizeLinkedList<Boolean>? = null
    /**
     * Read only in setRoute, so a change applies from the next route onward.
     */
    var historySize: Int = 0

    private val tag = "InertiaEngineWrapper"
    private val engineListener: InertiaEngineListener = object : InertiaEngineListener {
        override fun onOffRoute(code: Int, extra: Int) {
            DebugLog.debug(tag, "onOffRoute !!!")
            offRoute = true
            offRouteHistory?.add(true)
            YawTimeReporter.INSTANCE.recordFirstYaw(System.currentTimeMillis())
        }

        override fun onNoOffRoute() {
            DebugLog.debug(tag, "onNoOffRoute !!!")
            offRouteHistory?.add(false)
        }

        override fun onLocationMatched(
            latLng: LatLng?, segmentIndex: Int, offset: Int, extra: Int,
            gpsStatusType: Int, flag: Boolean, eventPoint: DMKEventPoint?
        ) {
            // segmentIndex must index into routePoints: with 5 points, 0 to 4 and -1 get through,
            // 5 or more return here.
            if (latLng == null || routePoints.isNullOrEmpty() || segmentIndex >= routePoints!!.size) {
                DebugLog.debug(tag, "OnLocationMatched return at the beginning")
                return
            }
            // -1 marks a failed match: it is logged, and lastMatch and edaDistance stay unchanged.
            if (segmentIndex == -1) {
                DebugLog.debug(
                    tag,
                    "onMatchRoute fail"
                )
            } else {
                DebugLog.debug(
                    tag,
                    "onMatchRoute success. segmentIndex = "
                            + segmentIndex + ", offset= " + offset
                )
                // Matches must move strictly forward: with last (3, 40), (2, x) and (3, 40) are
                // dropped, while (3, 41) and (4, 0) are accepted; after setRoute lastMatch is
                // null, so the first match is always taken.
                if (lastMatch != null && lastMatch!!.segmentIndex >= 0) { // 没有更新投点
                    if (segmentIndex < lastMatch!!.segmentIndex) {
                        DebugLog.debug(
                            tag,
                            "onMatchRoute success return segmentIndex < last"
                        )
                        return
                    } else if (segmentIndex == lastMatch!!.segmentIndex && offset <= lastMatch!!.shapeOffset) {
                        DebugLog.debug(
                            tag,
                            "onMatchRoute success return segmentIndex == last & shapeOffSet< last"
                        )
                        return
                    }
                }
                // The result, including a 0 from computeEda's guard, is stored and sent on as a
                // real distance.
                edaDistance = computeEda(latLng, segmentIndex, offset) // 计算eda
                lastMatch = MatchedNode(latLng, segmentIndex, offset, false)
                sendDistance(edaDistance)
            }
        }

        override fun onStatusChanged(status: EngineStatus?) {
        }
    }

    private fun computeEda(
        matchLat: LatLng?,
        segmentIndex: Int,
        shapeOffSet: Int
    ): Int {
        if (matchLat == null || lastBasePoint == null || engine == null) {
            return 0
        }
        val latLngPoint = GeoPoint()
        // Degrees become integer micro-degrees by truncation, e.g. 35.6812345 gives 35681234.
        latLngPoint.setLatitudeE6((matchLat.latitude * 1000000).toInt())
        latLngPoint.setLongitudeE6((matchLat.longitude * 1000000).toInt())
        val point = RouteGuidanceGPSPoint()
        point.point = latLngPoint
        point.segmentIndex = segmentIndex
        point.shapeOffSet = shapeOffSet
        point.accuracy = lastBasePoint!!.accuracy
        point.heading = lastBasePoint!!.heading
        point.velocity = lastBasePoint!!.velocity
        // Divided by 1000 with truncation, e.g. 12345678 gives 12345.
        point.timestamp = lastBasePoint!!.time / 1000
        point.source = lastBasePoint!!.source
        val eda = engine!!.distanceLeft(point)
        DebugLog.debug(tag, "eda from InertiaEngine = $eda")
        return eda
    }

    /**
     * Builds an unmatched start point: segmentIndex -1 and offset 0, with matchedStatus fixed at
     * 1.
     */
    private fun toRouteGuidancePoint(geoLocation: GeoLocation): RouteGuidanceGPSPoint {
        val point = RouteGuidanceGPSPoint()
        point.accuracy = geoLocation.accuracy
        point.heading = geoLocation.heading
        point.matchedStatus = 1
        val latLngPoint = GeoPoint()
        latLngPoint.setLatitudeE6((geoLocation.latitude * 1000000).toInt())
        latLngPoint.setLongitudeE6((geoLocation.longitude * 1000000).toInt())
        point.point = latLngPoint
        point.segmentIndex = -1
        point.shapeOffSet = 0
        point.timestamp = geoLocation.time / 1000
        point.velocity = geoLocation.velocity
        point.source = geoLocation.source
        return point
    }

    /**
     * Route points are cleared before destroy; nulling the field makes the next initEngine fetch
     * and configure a fresh instance.
     */
    private fun releaseEngine() {
        if (engine != null) {
            engine!!.setRoutePoints(null)
            engine!!.destroy()
            engine = null
        }
    }

    /**
     * Configures only when no engine exists, so later setRoute calls reuse it, along with the
     * order info captured at creation.
     */
    private fun initEngine(context: Context) {
        if (engine == null) {
            engine = InertiaEngine.getInstance(context)
            (engine as InertiaEngine).setListener(engineListener)
            (engine as InertiaEngine).setInterval(1000)
            (engine as InertiaEngine).setConfig(InertiaConfig())
            if (orderInfo != null) {
                // order types 1, 2 and 4 map to the engine's 0, 1 and 2
                val engineOrderType = when (orderInfo!!.orderType) {
                    1 -> 0
                    2 -> 1
                    4 -> 2
                    else -> 0
                }
                (engine as InertiaEngine).setOrderInfo(
                    orderInfo!!.orderId,
                    engineOrderType
                )
            }
        }
    }

    /**
     * Also resets YawTimeReporter; after this, setRoute must run again before matches produce
     * distances.
     */
    fun destroy() {
        DebugLog.debug(
            tag,
            "destroyEngine"
        )
        releaseEngine()
        if (routePoints != null) {
            routePoints!!.clear()
            routePoints = null
        }
        offRoute = false

        YawTimeReporter.INSTANCE.reset()
        if (offRouteHistory != null) {
            offRouteHistory!!.clear()
            offRouteHistory = null
        }
    }

    /**
     * The engine calls are skipped while setRoute has not yet created it, but the base point is
     * still stored for computeEda.
     */
    fun startNavi(geoLocation: GeoLocation?) {
        lastBasePoint = geoLocation
        if (geoLocation != null) {
            DebugLog.debug(
                tag,
                "start naviBase match point = ("
                        + geoLocation.longitude + "," + geoLocation.latitude + ")"
            )
            engine?.setStartPoint(toRouteGuidancePoint(geoLocation))
            engine?.setStopped(false)
        } else {
            DebugLog.debug(tag, "start naviBase match point = null")
        }
    }

    /**
     * True if any entry in the window is true, e.g. [false, true, false] gives true; a null or
     * empty history gives false.
     */
    fun hasOffRoute(): Boolean {
        if (offRouteHistory?.isNotEmpty() == true) {
            return offRouteHistory!!.contains(true)
        }
        return false
    }

    fun setRoute(resultPoints: MutableList<LatLng>?, routeId: Long) {
        // A null route or one with fewer than two points is ignored entirely, leaving all previous
        // state untouched.
        if (resultPoints != null && resultPoints.size > 1) {
            YawTimeReporter.INSTANCE.reportYawTime()
            routePoints = resultPoints
            // Clearing the last match lets the first match on the new route pass the forward-only
            // check in onLocationMatched.
            lastMatch = null
            initEngine(context)
            // engine is non-null here because initEngine just ran.
            engine!!.setRouteId(routeId.toString())
            engine!!.setRoutePoints(routePoints)
            offRoute = false
            if (offRouteHistory != null) {
                offRouteHistory!!.clear()
                offRouteHistory = null
            }
            // With historySize 0 the history stays null and hasOffRoute returns false.
            if (historySize > 0) {
                offRouteHistory = FixSizeLinkedList(historySize)
            }
            DebugLog.debug(
                tag,
                "set outside routeId = $routeId"
            )
        }
    }

    private fun sendDistance(distance: Int) {
        // The second argument is always 0 here.
        AutoBackController.getInstance(context).onLightNavEdaChanged(distance, 0)
    }
}
