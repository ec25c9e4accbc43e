/*
 * Periodically uploads the driver's position and route-match status to a server from the main
 * looper. Callers supply the latest position, order info, ETA and distance, and matched points.
 * The poll task turns these into a protobuf DriverPushDataReq and posts it. A request is sent only
 * when a new match has arrived since the previous run and its route id is non-zero. Each run
 * clears the match flag and reschedules itself, so runs without a new match send nothing.
 * startLooper must be called before anything is posted, and stopLooper drops the handler, which
 * ends the chain.
 */
package com.didi.map.sdk.sharetrack.net

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.didi.common.map.model.GeoLocation
import com.didi.common.map.model.LatLng
import com.didi.common.map.util.DLog
import com.didi.map.sdk.proto.driver_gl.DoublePoint
import com.didi.map.sdk.proto.driver_gl.DriverPushDataReq
import com.didi.map.sdk.proto.driver_gl.DriverPushDataRes
import com.didi.map.sdk.proto.driver_gl.LocationSource
import com.didi.map.sdk.proto.driver_gl.NaviStatus
import com.didi.map.sdk.proto.driver_gl.enumOSType
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import com.didi.map.sdk.sharetrack.util.ApolloUtils
import com.squareup.wire.Wire
import app.traffic.model2.MatchPoint
import network.EventParamsFactory
import session.DriverSession

class PushDataManager (private var context: Context?){

    /**
     * The URL is resolved lazily on the first send, using the context held at that moment.
     */
    private val pushDataUrl by lazy { CameraHelper.getPushDataUrl(context) }

    /**
     * Null until startLooper runs and again after stopLooper. All posting uses safe calls, so
     * scheduling while stopped does nothing.
     */
    private var handler: Handler? = null
    private var hasMatchedPoint = false
    private var matchInfo: MatchPoint? = null
    private var orderInfo: OrderInfo? = null

    /**
     * Both values are -1 until the first updateEtaAndDistance call and are sent as they are.
     */
    private var eta: Int = -1
    private var distance: Int = -1

    private var latestPosition: GeoLocation? = null

    private val pollTask = Runnable {
        // Reading routeId through !! relies on the null check just before it in the same
        // condition.
        if (hasMatchedPoint && matchInfo != null && matchInfo!!.routeId != 0L) {
            val pushDataReq = buildDriverPushDataReq()
            if (pushDataReq != null) {
                sendPushData(pushDataReq)
            }
        }
        // Clearing the flag means a match point is pushed once at most, and later runs wait for a
        // fresh updateMatchPoint.
        immediate = false
        hasMatchedPoint = false
        scheduleNext()
    }

    private var immediate = true

    /**
     * In seconds. scheduleNext multiplies it by 1000 to get the delay passed to postDelayed.
     */
    private var taskInterval = ApolloUtils.getNormalUploadInterval()

    fun setLatestPosition(position: GeoLocation?) {
        latestPosition = position
    }

    fun setOrderInfo(order: OrderInfo?) {
        orderInfo = order
        DLog.d(TAG, "setOrderInfo: $order")
    }

    fun startLooper() {
        DLog.d(TAG, "startLooper")
        if (handler == null) {
            // The handler runs on the main looper, so each poll, including building the request,
            // runs on the main thread.
            handler = Handler(Looper.getMainLooper())
        }
        // Restarting after a stop posts the first poll at once.
        immediate = true
        scheduleNext()
    }

    fun stopLooper() {
        DLog.d(TAG, "stopLooper")
        immediate = true
        // Removing every callback cancels the pending poll. Dropping the handler then stops
        // pollTask from rescheduling.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    fun updateEtaAndDistance(etaIn: Int?, edaIn: Int?) {
        // Null inputs become 0, not -1. An ETA of 0 keeps the normal interval.
        eta = etaIn ?: 0
        distance = edaIn ?: 0
        // Resetting to the normal interval first lets the rate fall back when the order status
        // changes or the ETA grows.
        taskInterval = ApolloUtils.getNormalUploadInterval()
        // Faster rates apply only when orderStatus converts to 1. The fastest tier is tested
        // first, so an ETA under both thresholds gets the fastest interval. A new interval takes
        // effect only after the currently pending delay fires.
        orderInfo?.orderStatus?.takeIf { o -> o.toInt() == 1 }?.toInt()?.let {
            when {
                eta > 0 && eta <= ApolloUtils.getFastestUploadEta() -> {
                    taskInterval = ApolloUtils.getFastestUploadInterval()
                }
                eta > 0 && eta <= ApolloUtils.getFasterUploadEta() -> {
                    taskInterval = ApolloUtils.getFasterUploadInterval()
                }
                else -> {}
            }
        }
        DLog.d(TAG, "Update eta: $etaIn, eda: $edaIn, taskInterval: $taskInterval")
    }

    fun updateMatchPoint(point: MatchPoint?) {
        // A null point yields an empty list and is rejected. A non-null point is stored only if
        // its segmentIndex is 0 or more; otherwise it is just logged.
        if (listOfNotNull(
                point,
                point?.point,
                point?.gpsLocation,
                point?.segmentIndex
            ).isNotEmpty() && point!!.segmentIndex >= 0
        ) {
            DLog.d(TAG, "updateMatchPoint, point = $point")
            hasMatchedPoint = true
            matchInfo = point
            return
        }
        DLog.d(TAG, "Matched point is invalid, point: $point")
    }

    private fun buildDoublePoint(location: GeoLocation): DoublePoint {
        // Coordinates are sent both as doubles and as float copies. Both timestamps are time
        // divided by 1000 with integer truncation, while phoneTime is passed through unchanged.
        return DoublePoint.Builder()
            .dlat(location.latitude)
            .dlng(location.longitude)
            .lat(location.latitude.toFloat())
            .lng(location.longitude.toFloat())
            .accuracy(location.accuracy.toDouble())
            .direction(location.direction.toInt())
            .gpsSource(toLocationSource(location.provider))
            .speed(location.speed.toInt())
            .gpsTimestamp(location.time / 1000)
            .timestamp(location.time / 1000)
            .phoneTimestamp(location.phoneTime)
            .build()
    }

    private fun buildDriverPushDataReq(): DriverPushDataReq? {
        val request = DriverPushDataReq.Builder()
        // The checks run in order, and the first failure logs its cause and returns null, so the
        // poll sends nothing.
        if ((matchInfo?.segmentIndex ?: -1) < 0) {
            DLog.d(TAG, "buildDriverPushDataReq error: segmentIndex invalid")
            return null
        }
        if (matchInfo?.point == null) {
            DLog.d(TAG, "buildDriverPushDataReq error: point invalid")
            return null
        }
        if (matchInfo?.gpsLocation == null) {
            DLog.d(TAG, "buildDriverPushDataReq error: gpsLocation invalid")
            return null
        }
        if (latestPosition == null) {
            DLog.d(TAG, "buildDriverPushDataReq error: latestPosition invalid")
            return null
        }
        // The non-null assertions rest on the checks above. orderId falls back to an empty string
        // when no order is set, and timestamp is wall-clock seconds.
        request.latestLocation(buildDoublePoint(latestPosition!!))
            .lastMatchLocation(buildDoublePoint(matchInfo!!.gpsLocation!!))
            .status(buildNaviStatus(matchInfo!!.point!!, matchInfo!!.gpsLocation!!, matchInfo!!.segmentIndex))
            .timestamp(System.currentTimeMillis() / 1000)
            .ticket(DriverSession.getInstance().ticket)
            .travelId(DriverSession.getInstance().travelId)
            .OS(enumOSType.Android)
            .orderId(orderInfo?.orderId ?: "")
            .routeId(matchInfo!!.routeId)
            .eta(eta)
            .distance(distance)
        val req = request.build()
        DLog.d(TAG, "buildDriverPushDataReq: $req")
        return req
    }

    private fun buildNaviStatus(lng: LatLng, location: GeoLocation, idx: Int): NaviStatus {
        // The position takes its coordinates from the matched LatLng but its accuracy, direction,
        // speed and times from the GPS fix. coorStart carries the segment index.
        return NaviStatus.Builder()
            .position(
                DoublePoint.Builder()
                    .dlat(lng.latitude)
                    .dlng(lng.longitude)
                    .lat(lng.latitude.toFloat())
                    .lng(lng.longitude.toFloat())
                    .accuracy(location.accuracy.toDouble())
                    .direction(location.direction.toInt())
                    .gpsSource(toLocationSource(location.provider))
                    .speed(location.speed.toInt())
                    .gpsTimestamp(location.time / 1000)
                    .timestamp(location.time / 1000)
                    .phoneTimestamp(location.phoneTime)
                    .build()
            )
            .coorStart(idx)
            .build()
    }

    private fun sendPushData(reqData: DriverPushDataReq) {
        // The body is the encoded protobuf bytes, and each request gets its own ResponseCallback.
        EventParamsFactory.post(
            pushDataUrl,
            reqData.toByteArray(),
            ResponseCallback()
        )
    }

    private fun toLocationSource(provider: String): LocationSource {
        // Provider names are compared case-insensitively, so GPS and gps both map to
        // LocationSource.GPS. Any other name maps to Unknown.
        return when {
            TextUtils.isEmpty(provider) -> LocationSource.Unknown
            provider.equals("gps", true) -> LocationSource.GPS
            provider.equals("nlp_network", true) -> LocationSource.Network
            else -> LocationSource.Unknown
        }
    }

    // The first run after start is posted at once, later runs wait taskInterval seconds.
    private fun scheduleNext() {
        // Clearing pending callbacks first keeps at most one poll queued. For example, a
        // taskInterval of 5 gives a delay of 5000 ms.
        handler?.removeCallbacksAndMessages(null)
        if (immediate) {
            handler?.post(pollTask)
        } else {
            handler?.postDelayed(pollTask, taskInterval * 1000L)
        }
    }

    companion object {
        private const val TAG = "PushDataManager"
    }

    /**
     * Decodes a successful body as DriverPushDataRes and logs any decode exception's cause.
     * Nothing is passed back to PushDataManager, and null data is ignored.
     */
    class ResponseCallback : EventParamsFactory.Callback {
        override fun onSuccess(data: ByteArray?) {
            if (data != null) {
                try {
                    val wire = Wire()
                    val res = wire.parseFrom(data, DriverPushDataRes::class.java)
                } catch (e: Exception) {
                    DLog.d(TAG, "PushData response parse error: ${e.cause}")
                }
            }
        }

        override fun onFailure(e: Exception?) {
            // Only the exception's cause is logged, and it may be null.
            DLog.d(TAG, "PushData onFailure: ${e?.cause}")
        }

        companion object {
            private const val TAG = "PushDataManager"
        }
    }
}
