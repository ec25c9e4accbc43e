/*
 * Adapts a native route-matching handle from NaviBusinessBridge to the Context2 interface,
 * converting between E6 latitude/longitude points and the Mercator-style RGGeoPoint_t coordinates
 * the handle uses. The constructor creates the handle, setRouteInfos and then setRoutePoints load
 * the route, and each matchResult call converts the raw fix, runs RG_DG_Match and converts the
 * output back. The match step stores the yaw code, yaw flag and stacking time in fields that
 * isOutWay, currentYawType and getMatchStackingPointTime read later. destroy frees the handle and
 * clears isInitialized, after which every method that calls the bridge returns early.
 */
package com.map.sdk.nav.hawaii

import androidx.annotation.Keep

import com.didi.common.map.util.DLog
import com.fenrano.navigation.jni.swig.NaviBusinessBridge
import com.fenrano.navigation.jni.swig.RGGPSPoint_t
import com.fenrano.navigation.jni.swig.RGGeoPoint_t
import com.fenrano.navigation.jni.swig.RGGeoPoint_tArray
import com.fenrano.navigation.jni.swig.RGMapRoutePoint_t
import com.fenrano.navigation.jni.swig.SWIGTYPE_p_ng_handle
import com.map.sdk.nav.libc.common.Convertor
import com.map.sdk.nav.libc.common.DMKMatchResult
import com.map.sdk.nav.libc.common.GeoPoint
import com.map.sdk.nav.libc.common.MatcherType
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint

import matcher.Context2

import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.tan

/**
 * 地图夏威夷匹配 集合
 */
@Keep
class HawaiiMatcherV2 : Context2 {
    companion object {
        private const val TAG = "HawaiiMatcher"

        @JvmStatic
        fun convert2RouteGuidanceGPSPoint(rggpsPoint_t: RGGPSPoint_t?): RouteGuidanceGPSPoint? {
            return toRouteGuidanceGPSPoint(rggpsPoint_t)
        }

        @JvmStatic
        fun latLng2MercatorHawaii(longitude: Double, latitude: Double): RGGeoPoint_t {
            return toRGGeoPoint(longitude, latitude)
        }

        @JvmStatic
        fun mercator2GeoPoint(x: Double, y: Double): GeoPoint {
            return toGeoPoint(x, y)
        }

        /**
         * Returns null when the input, its routeMapPos or its geoPoint is null; otherwise converts
         * the Mercator geoPoint back to E6 degrees and copies the fix fields across.
         * originMatchPoint is a copy taken after every other field has been set.
         */
        private fun toRouteGuidanceGPSPoint(rggpsPoint_t: RGGPSPoint_t?): RouteGuidanceGPSPoint? {
            if (rggpsPoint_t == null) return null
            // 内置匹配结果和原始定位
            rggpsPoint_t.routeMapPos?.let { task ->
                task.geoPoint?.let {
                    val routeGuidanceGPSPoint = RouteGuidanceGPSPoint()
                    //路点
                    routeGuidanceGPSPoint.point = toGeoPoint(it.lng, it.lat)
                    //定位圆圈精度
                    routeGuidanceGPSPoint.accuracy = rggpsPoint_t.locationAccuracy.toInt()
                    //方向
                    routeGuidanceGPSPoint.heading = rggpsPoint_t.heading
                    //分段索引
                    routeGuidanceGPSPoint.segmentIndex = rggpsPoint_t.routeMapPos.coorIdx
                    //形点索引
                    routeGuidanceGPSPoint.shapeOffSet =
                        rggpsPoint_t.routeMapPos.shapeOffset.toInt()
                    //定位时间戳
                    routeGuidanceGPSPoint.timestamp = rggpsPoint_t.timestamp
                    //速度
                    routeGuidanceGPSPoint.velocity = rggpsPoint_t.velocity
                    //定位来源
                    routeGuidanceGPSPoint.source = rggpsPoint_t.source
                    //手机时间戳
                    routeGuidanceGPSPoint.phoneTimeSec = rggpsPoint_t.phoneTimeStamp
                    routeGuidanceGPSPoint.originMatchPoint = routeGuidanceGPSPoint.copy()
                    return routeGuidanceGPSPoint
                }
            }
            return null
        }

        /**
         *  经纬度转墨卡托
         *  x经度 y 纬度
         */
        private fun toRGGeoPoint(x: Double, y: Double): RGGeoPoint_t {
            // Example: longitude 1 gives lng 111319.49…, and latitude 0 gives tan(45°) = 1 and ln
            // 1 = 0, so lat 0; as latitude nears ±90 the tangent heads to infinity or zero and the
            // result grows without bound.
            val MAX_VALUE_CALCULATE_MERCATOR_COORDINATE = 1.11319490777777778E5
            val RAD = 0.017453292519943295
            val b =
                ln(tan((90.0 + y) * RAD * 0.5)) / RAD * MAX_VALUE_CALCULATE_MERCATOR_COORDINATE
            return RGGeoPoint_t().apply {
                this.lng = x * MAX_VALUE_CALCULATE_MERCATOR_COORDINATE
                this.lat = b
            }
        }

        /**
         *  墨卡托转GeoPoint
         *  x经度 y 纬度
         */
        private fun toGeoPoint(x: Double, y: Double): GeoPoint {
            val MAX_VALUE_CALCULATE_MERCATOR_COORDINATE = 1.11319490777777778E5
            val RAD = 0.017453292519943295
            // Inverse of toRGGeoPoint, scaled to E6 integers: x = 111319.49… gives lon 1000000,
            // and y = 0 gives atan(exp(0)), which is 45° in radians, divided by RAD*0.5 for 90,
            // minus 90 for lat 0; toInt truncates toward zero.
            val lon = x / MAX_VALUE_CALCULATE_MERCATOR_COORDINATE * 1e6
            val lat = (atan(
                exp(
                    y / MAX_VALUE_CALCULATE_MERCATOR_COORDINATE * RAD
                )
            ) / (RAD * 0.5) - 90.0) * 1e6
            // GeoPoint takes latitude first, the reverse of this function's x-then-y order.
            return GeoPoint(lat.toInt(), lon.toInt())
        }
    }

    /**
     * True only when RG_DG_CreateHandler returned a non-null handle, and reset by destroy; every
     * method that calls the bridge checks it first.
     */
    var isInitialized = false
        private set
    private var handle: SWIGTYPE_p_ng_handle? = null

    //路线长度是否满足匹配
    private var routeIsMatch: Boolean = false

    /**
     * Stacking time from the latest match; stays -1 until matchResult has run once.
     */
    private var matchStackingPointTime = -1
    /**
     * Raw code from the latest RG_DG_Match call, 0 before any match; values above 10000000 mark a
     * yaw.
     */
    private var currentYawType = 0

    //是否偏航
    private var isYaw: Boolean = false

    //linkinfo,linkbrief
    private var routeInfo: ByteArray? = null


    init {
        val sdkHandle = NaviBusinessBridge.RG_DG_CreateHandler()
        if (sdkHandle != null) isInitialized = true
        handle = sdkHandle
    }

    /**
     * Returns null when the point or its position is null. The route position starts at -1 because
     * a raw fix carries no segment or shape index; the org* and satellite fields get -1 and the
     * flp and source fields get 0.
     */
    private fun convert2RGGPSPoint_t(rggpsPoint: RouteGuidanceGPSPoint?): RGGPSPoint_t? {
        ///构造初始点
        rggpsPoint?.point?.apply {
            val routePoint = RGMapRoutePoint_t().apply {
                coorIdx = -1 //分段索引
                shapeOffset = -1.0 //匹配路点所在的形点索引
                geoPoint = toRGGeoPoint(
                    longitudeE6 / 1e6,
                    latitudeE6 / 1e6
                )
            }
            val gpsPoint = RGGPSPoint_t().apply {
                routeMapPos = routePoint  //路点
                heading = rggpsPoint.heading //航向
                locationAccuracy = rggpsPoint.accuracy.toFloat() //精度
                velocity = rggpsPoint.velocity //速度
                //定位点时间
                timestamp = rggpsPoint.timestamp.toInt()
                //手机时间
                phoneTimeStamp = rggpsPoint.phoneTimeSec.toInt()
                flpBearing = 0.0f
                flpConfidence = 0.0f
                flpStatus = 0
                source = 0 //定位源
                gpsProvider = 0
                vdrConf = 0
                orgLat = -1.0 //原始纬度
                orgLng = -1.0 //原始经度
                orgDir = -1.0F //原始航向角
                orgAcc = -1.0F //原始精度
                satNum = -1 //原始卫星数
            }
            return gpsPoint
        }
        return null
    }

    override fun setRoutePoints(points: Array<GeoPoint>?) {
        if (!isInitialized) {
            DLog.d(TAG, "setRoutePoints error. Because init error.")
            return
        }
        // Null routes and routes of four or fewer points are not sent to the handle: routeIsMatch
        // becomes false and matchResult returns null until a route of at least five points
        // arrives.
        if (points == null || points.size <= 4) {
            routeIsMatch = false
            return
        } else {
            routeIsMatch = true
        }
        val geoPointd_tArray = RGGeoPoint_tArray(points.size)
        //路径
        points.withIndex().forEach { (i, point) ->
            geoPointd_tArray.setitem(
                i,
                toRGGeoPoint(
                    point.longitudeE6 / 1e6,
                    point.latitudeE6 / 1e6
                )
            )
        }

        // setRouteInfos must run before this call for its bytes to be used; with them the route
        // goes to RG_DG_SetRouteInfo along with the byte array and its length, otherwise to
        // RG_DG_SetRoute with points only.
        if (routeInfo == null) {
            DLog.d(TAG, "setRoutePoints linkbrief")
            NaviBusinessBridge.RG_DG_SetRoute(handle, geoPointd_tArray.cast(), points.size)
        } else {
            DLog.d(TAG, "setRoutePoints linkbrief2")
            NaviBusinessBridge.RG_DG_SetRouteInfo(
                handle,
                geoPointd_tArray.cast(),
                points.size.toLong(),
                routeInfo,
                routeInfo!!.size
            )
        }
    }

    override fun setOrderInfo(paramChannel: String?, durationMinute: Int) {
        if (!isInitialized) {
            DLog.d(TAG, "setRoutePoints error. Because init error.")
            return
        }
        NaviBusinessBridge.RG_DG_SetOrder(
            handle,
            durationMinute
        )
    }

    override fun matchResult(inputPoint: RouteGuidanceGPSPoint?, matchResult: DMKMatchResult?): RouteGuidanceGPSPoint? {
        if (!isInitialized) {
            DLog.d(TAG, "matchResult null. Because init error.")
            return null
        }
        if (!routeIsMatch) {
            DLog.d(TAG, "matchResult null. Because route length not match.")
            return null
        }
        val input = convert2RGGPSPoint_t(inputPoint)
        val output = RGGPSPoint_t()
        // RG_DG_Match fills output in place and returns the yaw code; isYaw and the stacking time
        // are refreshed after every match, so the getters reflect the latest fix.
        currentYawType = NaviBusinessBridge.RG_DG_Match(handle, input, output)
        //大于10000000  说明偏航
        isYaw = currentYawType > 10000000
        matchStackingPointTime = NaviBusinessBridge.RG_DG_GetMatchStackingPointTime(handle)
        val matchOut = toRouteGuidanceGPSPoint(output)
        // When a result holder is given, the converted point is stored as both its origin point
        // and its match point, tagged HAWAII.
        matchResult?.also {
            val matchOriginPoint = Convertor.convert2DMKGPSPoint(matchOut)
            matchResult.resOriginMatchPoint = matchOriginPoint
            matchResult.resMatchPoint = matchOriginPoint
            matchResult.matcherType = MatcherType.HAWAII
        }
        return matchOut
    }

    override fun getMatchStackingPointTime(): Int {
        return matchStackingPointTime
    }

    override fun isOutWay(): Boolean {
        DLog.d(TAG, "isOutWay= $isYaw")
        return isYaw
    }

    override fun currentYawType(): Int {
        if (currentYawType > 10000000) {
            DLog.d(TAG, "currentYawType= $currentYawType")
        }
        return currentYawType
    }

    /**
     * Exceptions from RG_DG_DestroyHandler are logged, not rethrown, and handle is cleared only if
     * that call returns; isYaw and isInitialized are cleared either way.
     */
    override fun destroy() {
        DLog.d(TAG, "destroy.")
        try {
            if (handle != null) {
                NaviBusinessBridge.RG_DG_DestroyHandler(handle)
            }
            handle = null
        } catch (e: Exception) {
            DLog.d(TAG, "HawaiiHandle destroy error: $e")
        }
        isYaw = false
        isInitialized = false
    }

    /**
     * Only stores the bytes; the next setRoutePoints call uses them.
     */
    override fun setRouteInfos(routeInfos: ByteArray?) {
        this.routeInfo = routeInfos
    }
}
