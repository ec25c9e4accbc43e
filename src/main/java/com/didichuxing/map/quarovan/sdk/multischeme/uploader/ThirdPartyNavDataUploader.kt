/*
 * Sends a third-party navigation route snapshot to the push-route endpoint and reports the
 * server's reply through an OraListener. upload passes its arguments to buildRequestData, which
 * turns the driver location, per-leg status and geometry, pass points and session identity into a
 * DriverPushRouteReq protobuf. postRequest serialises that request, posts the bytes and decodes
 * the reply with Wire, and handleResponse then calls onPickupHint. The object keeps no state
 * between calls apart from constants and the lazily resolved URL.
 */
package com.didichuxing.map.quarovan.sdk.multischeme.uploader

import android.location.Location
import android.text.TextUtils
import com.didi.common.map.model.GeoLocation
import com.didi.common.map.util.DLog
import com.didi.map.sdk.proto.driver_gl.DoublePoint
import com.didi.map.sdk.proto.driver_gl.DriverPushRouteReq
import com.didi.map.sdk.proto.driver_gl.DriverPushRouteRes
import com.didi.map.sdk.proto.driver_gl.LegInfo
import com.didi.map.sdk.proto.driver_gl.LocationSource
import com.didi.map.sdk.proto.driver_gl.OdPoint
import com.didi.map.sdk.proto.driver_gl.enumOSType
import com.didi.map.sdk.sharetrack.net.NetConstants
import com.didichuxing.bigdata.dp.locsdk.LocationManager2
import com.didichuxing.map.quarovan.sdk.util.LocationUtils
import com.didichuxing.map.quarovan.sdk.util.MapUtils
import com.squareup.wire.Wire
import network.EventParamsFactory
import app.map3.OraListener
import app.traffic.model2.PassPoint
import app.traffic.model2.RouteGeometry
import app.traffic.model2.RouteStatus
import session.DriverSession
import trajectory.TrajectoryUtil
import java.math.BigDecimal

object ThirdPartyNavDataUploader {

    private const val TAG = "ThirdPartyNavDataUploader"
    private const val APP_VERSION = "5"
    private const val DEFAULT_MAP_TYPE = "googleNav"
    private const val DEFAULT_MAP_VERSION = "1.6.3"
    /**
     * Resolved on first use, so NetConstants is not consulted until the first upload posts.
     */
    private val pushRouteUrl by lazy {
        NetConstants.getPushRouteUrl()
    }

    /**
     * 上传导航路线相关信息
     *
     * @param routeGeometries      驾驶路线坐标点
     * @param routeStatuses        驾驶路线eda/eta
     * @param odPoints             od点集合
     * @param odPointsTimestamp    od点时间戳
     * @param driverLoc            司机位置
     * @param orderId              订单ID
     * @param orderStage           订单状态
     * @param destPoint            最终目的地
     * @param withTrajs            是否上传轨迹点
     * @param dynamicParameter     动态参数
     * @param mapType              地图类型, 为空时为 "googleNav"
     * @param mapVersion           三方地图SDK版本号, 为空时为 "1.6.3"
     * @param deviation            偏航检测结果
     * @param routeSource          线路来源
     */
    fun upload(
        routeGeometries: List<RouteGeometry>?,
        routeStatuses: List<RouteStatus>?,
        odPoints: List<PassPoint?>?,
        odPointsTimestamp: Long,
        driverLoc: Location?,
        orderId: String?,
        orderStage: Int,
        destPoint: PassPoint?,
        withTrajs: Boolean,
        dynamicParameter: String?,
        mapType: String?,
        mapVersion: String?,
        deviation: Int,
        routeSource: Int,
        callback: OraListener?
    ) = buildRequestData(
        routeGeometries = routeGeometries,
        routeStatuses = routeStatuses,
        odPoints = odPoints,
        odPointsTimestamp = odPointsTimestamp,
        driverLoc = driverLoc,
        orderId = orderId,
        orderStage = orderStage,
        destPoint = destPoint,
        withTrajs = withTrajs,
        dynamicParameter = dynamicParameter,
        mapType = mapType,
        mapVersion = mapVersion,
        isOffRoute = deviation,
        routeSource = routeSource
    )?.run {
        // buildRequestData never returns null, so every call to upload reaches postRequest.
        DLog.d(TAG, "execute new upload")
        postRequest(this, callback)
    }

    /**
     * Builds the request from the arguments plus values read at call time: the current clock,
     * DriverSession identity fields and, when withTrajs is set, recent fixes from
     * LocationManager2. Null or empty collections become empty or null fields rather than errors.
     */
    private fun buildRequestData(
        routeGeometries: List<RouteGeometry>?,
        routeStatuses: List<RouteStatus>?,
        odPoints: List<PassPoint?>?,
        odPointsTimestamp: Long,
        driverLoc: Location?,
        orderId: String?,
        orderStage: Int,
        destPoint: PassPoint?,
        withTrajs: Boolean,
        dynamicParameter: String?,
        mapType: String?,
        mapVersion: String?,
        isOffRoute: Int,
        routeSource: Int
    ): DriverPushRouteReq {
        // Filled only when driverLoc is present, and attached to the request only in that same
        // case, so an absent location leaves driverLocation unset.
        val driverLocDoublePointBuilder = DoublePoint.Builder()
        driverLoc?.run {
            MapUtils.logDebug(TAG, "getRequestData driverLoc: $driverLoc")
            // lat and lng are floats parsed from the double's decimal text, while dlat and dlng
            // keep the full double precision.
            driverLocDoublePointBuilder.lat = BigDecimal(latitude.toString()).toFloat()
            driverLocDoublePointBuilder.lng = BigDecimal(longitude.toString()).toFloat()
            driverLocDoublePointBuilder.dlat = latitude
            driverLocDoublePointBuilder.dlng = longitude
            // Speed is rounded to a whole number, e.g. 4.6 becomes 5.
            driverLocDoublePointBuilder.speed = Math.round(speed)
            // Location.time is in milliseconds and dividing gives whole seconds, e.g. 1500 ms
            // becomes 1.
            driverLocDoublePointBuilder.gpsTimestamp = time / 1000
            MapUtils.logDebug(
                TAG,
                "driverLocDoublePointBuilder.gpsTimestamp: ${driverLocDoublePointBuilder.gpsTimestamp}"
            )
            BigDecimal(accuracy.toString()).toDouble().apply {
                driverLocDoublePointBuilder.accuracy = this
                // An accuracy above 30 metres is tagged as a network fix, and anything up to and
                // including 30 as GPS.
                driverLocDoublePointBuilder.gpsSource = if (this > 30)
                    LocationSource.Network else LocationSource.GPS
            }
        }

        // Empty when routeStatuses is null or empty; otherwise holds one LegInfo per status, in
        // the same order.
        val legsInfo: ArrayList<LegInfo> =
            ArrayList<LegInfo>().also { legs ->
                routeStatuses?.takeIf { it.isNotEmpty() }?.run {
                    val totalSize = size

                    for (i in 0 until totalSize) {
                        // Geometry is only attached when every leg has its own geometry entry
                        val geos: ArrayList<DoublePoint>? = if (
                            !routeGeometries.isNullOrEmpty() &&
                            routeGeometries.size == totalSize
                        ) {
                            // Index i pairs the i-th geometry with the i-th status. With 3
                            // statuses and 2 geometries the size check fails and every leg is sent
                            // without geos.
                            val points = routeGeometries[i].getPoints()
                            // A geometry with no points yields an empty list, not null.
                            ArrayList<DoublePoint>().also { dps ->
                                if (!points.isNullOrEmpty()) {
                                    for (latLng in points) {
                                        dps.add(
                                            DoublePoint.Builder().apply {
                                                lat = BigDecimal(latLng.latitude.toString())
                                                    .toFloat()
                                                lng = BigDecimal(latLng.longitude.toString())
                                                    .toFloat()
                                            }.build()
                                        )
                                    }
                                }
                            }
                        } else {
                            null
                        }
                        LegInfo.Builder().apply {
                            // eda is taken from the status's end index and eta from its start
                            // index times 60, e.g. a start index of 5 gives 300.
                            eda = this@run[i].getEndIndex()
                            eta = this@run[i].getStartIndex() * 60
                            this.geos = geos
                        }.build().run {
                            legs.add(this)
                        }
                    }
                }
            }

        // Null when odPoints is null or empty. Null entries and entries without a position are
        // dropped, so the list can still end up empty.
        val odPointsUpload: ArrayList<OdPoint?>? =
            odPoints?.takeIf { it.isNotEmpty() }?.let { passingPoints ->
                ArrayList<OdPoint?>().also {
                    for (passPoint in passingPoints) {
                        if (passPoint != null && passPoint.position != null) {
                            it.add(passPoint.toOdPoint())
                        }
                    }
                }
            }

        DriverPushRouteReq.Builder().apply {
            // Stamped in milliseconds when the request is built, unlike odPointsTimestamp, which
            // is passed through as given.
            timestamp = System.currentTimeMillis()
            // Identity fields are read from DriverSession on every build, so they reflect the
            // session at upload time.
            ticket = DriverSession.getInstance().getTicket()
            this.orderId = orderId
            this.orderStage = orderStage
            phoneNum = DriverSession.getInstance().getPhoneNum()
            productId = DriverSession.getInstance().getProductId().toString()
            countryId = DriverSession.getInstance().getCountryId()
            OS = enumOSType.Android
            driverId = DriverSession.getInstance().getDriverId()
            version = APP_VERSION
            this.legsInfo = legsInfo

            // TextUtils.isEmpty treats null and the empty string alike, so either one falls back
            // to the defaults.
            this.mapType = if (TextUtils.isEmpty(mapType)) DEFAULT_MAP_TYPE else mapType
            this.mapVersion = if (TextUtils.isEmpty(mapVersion)) DEFAULT_MAP_VERSION else mapVersion
            this.odPoints = odPointsUpload
            this.odPointsTimestamp = odPointsTimestamp
            // Null when destPoint or its position is null.
            this.destPoint = destPoint.toOdPoint()
            this.dynamicParameter = dynamicParameter
            this.isOffRoute = isOffRoute
            this.routeSource = routeSource

            if (withTrajs) {
                // Only collected when requested; getRecentLocations passes 20 to LocationManager2
                // and converts the fixes it gets back.
                trajs = TrajectoryUtil.toDidiTrajs(getRecentLocations())
            }

            driverLoc?.run {
                driverLocation = driverLocDoublePointBuilder.build()
                // The bearing is truncated toward zero, e.g. 359.7 becomes 359.
                driverDirection = bearing.toInt()
            }

        }.build().run {
            return this
        }
    }

    /**
     * A reply with at least one route id reports the first id and the pickup hint. A null reply, a
     * failed call, or a null or empty id list reports 0 and null instead. Nothing happens when
     * callback is null.
     */
    private fun handleResponse(resBody: DriverPushRouteRes?, callback: OraListener?) {
        resBody?.takeIf { !it.routeIds.isNullOrEmpty() }?.let {
            callback?.run {
                onPickupHint(resBody.routeIds[0], resBody.pickupHint)
            }
        } ?: callback?.run {
            onPickupHint(0, null)
        }
    }

    /**
     * Returns null when the receiver or its position is null. Otherwise copies orderId, type, name
     * and poiId, converts the position to a float DoublePoint, and fills the remaining fields with
     * fixed values.
     */
    private fun PassPoint?.toOdPoint(): OdPoint? {
        val point = this?.position
        return if (this == null || point == null) {
            null
        } else {
            OdPoint(
                orderId,
                type,
                DoublePoint.Builder().lat(point.latitude.toFloat())
                    .lng(point.longitude.toFloat())
                    .build(),
                name,
                poiId,
                0f,
                0,
                null,
                ""
            )
        }
    }

    /**
     * Converts each fix with LocationUtils, keeping the order, and returns null instead of an
     * empty list.
     */
    private fun getRecentLocations(): List<GeoLocation?>? =
        LocationManager2.getInstance().getRecentLocations(20)!!.run {
            if (isNotEmpty()) {
                ArrayList<GeoLocation?>(size).also {
                    for (location in this) {
                        it.add(LocationUtils.fromDidiLocation(location))
                    }
                }.toList()
            } else {
                null
            }
        }

    /**
     * A null request is ignored and the listener is not called.
     */
    private fun postRequest(req: DriverPushRouteReq?, listener: OraListener?) {
        req?.run {
            EventParamsFactory.postBytes(pushRouteUrl, this.toByteArray(),
                object : EventParamsFactory.ResponseCallback {
                    override fun onFailure(e: Exception?) {
                        // Failures are logged and still passed to handleResponse, so the listener
                        // receives 0 and null.
                        DLog.d(TAG, "PushData onFailure: ${e?.cause}")
                        handleResponse(null, listener)
                    }

                    override fun onSuccess(bytes: ByteArray?) {
                        // A null body skips handleResponse, so the listener is not called in that
                        // case.
                        bytes?.run {
                            try {
                                // A body that fails to parse is treated like a failed request.
                                handleResponse(Wire().parseFrom(this, DriverPushRouteRes::class.java), listener)
                            } catch (e: Exception) {
                                DLog.d(TAG, "PushRoute response parse error: ${e.cause}")
                                handleResponse(null, listener)
                            }
                        }
                    }
                }
            )
        }
    }
}
