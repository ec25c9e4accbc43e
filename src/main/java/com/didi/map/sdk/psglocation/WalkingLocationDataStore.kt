/*
 * Builds an OrderWalkingReq from WalkingParams and the passenger, sends its bytes through an
 * OrderWalkingTask, and returns the passenger to the caller with a location taken from the
 * response. request keeps the task so that release can cancel it. It also installs
 * WalkingLocationCallback, which converts the reply.
 */
package com.didi.map.sdk.psglocation

import com.didi.common.map.MapVendor
import com.didi.common.map.model.GeoLocation
import com.didi.common.map.util.DLog
import com.didi.map.sdk.proto.driver_gl.OrderWalkingReq
import com.didi.map.sdk.proto.driver_gl.OrderWalkingRes
import com.didi.map.sdk.proto.driver_gl.VisitorInfo
import com.didi.map.sdk.proto.driver_gl.enumOSType
import passenger.Passenger

class WalkingLocationDataStore : AsyncRequester<WalkingParams, Passenger> {

    /**
     * Holds only the most recent task, because each request call overwrites it, so release cancels
     * that one alone.
     */
    private var task: OrderWalkingTask? = null

    /**
     * 组装参数
     * */
    private fun buildRequestParams(params: WalkingParams, passenger: Passenger): OrderWalkingReq {
        // Vendors other than the three listed, including a null vendor, go to the else branch.
        val sdkMapType = when (params.vendor) {
            MapVendor.DIDI -> "didi"
            MapVendor.HUAWEI -> "huawei"
            MapVendor.GOOGLE -> "google"
            else -> ""
        }
        val visitorInfo = VisitorInfo.Builder()
            .timeStampSec(System.currentTimeMillis() / 1000)
            .token(params.token)
            .OS(enumOSType.Android)
            .didiVersion(params.didiVersion)
            .imei(params.imei)
            .phoneNum(params.phoneNum)
            .build()

        // Role, event type, caller and route id are fixed here, and productId is bizType written
        // as a string.
        val builder = OrderWalkingReq.Builder()
            .role(1)
            .type(params.type)
            .productId(params.bizType.toString())
            .bizType(params.bizType)
            .driverId(params.driverId)
            .passengerId(passenger.id)
            .orderId(passenger.orderId)
            .visitorInfo(visitorInfo)
            .eventType(12)
            .sdkmaptype(sdkMapType)
            .caller("OrderRouteAPI_walk")
            .curRouteId(0L)
            .didiVersion(params.didiVersion)

        DLog.d(LOG_TAG, "getRequestParams: $builder")

        return builder.build()
    }

    override fun request(params: WalkingParams?, callback: ((Passenger) -> Unit)?) {
        val passenger = params?.let {
            params.passenger
        }
        // A null params or a params without a passenger stops here after a log, and the callback
        // is never invoked.
        if (params == null || passenger == null) {
            DLog.d(LOG_TAG, "Get request params error, passengers is null or empty.")
            return
        }
        val request = buildRequestParams(params, passenger)
        task = OrderWalkingTask(params.url)
        task?.setCallback(WalkingLocationCallback(callback, passenger))
        task?.execute(request.toByteArray())
    }

    override fun release() {
        task?.cancel(true)
    }

    class WalkingLocationCallback(
        private val callback: ((Passenger) -> Unit)?,
        private val passenger: Passenger
    ) : OrderWalkingTask.Callback2 {

        override fun onStart() {}

        /**
         * The callback runs on every path. With no response or no passenger position, the
         * passenger is returned as given. A conversion error is logged, and the passenger is still
         * returned without a new location.
         */
        override fun onResult(res: OrderWalkingRes?, errorMessage: String?) {
            if (res == null || res.psgPos == null) {
                callback?.invoke(passenger)
                return
            }

            try {
                val location = GeoLocation()
                location.localTime = System.currentTimeMillis()
                // Prefers gpsTimestamp, then timestamp, else 0, and converts seconds to
                // milliseconds, so a gpsTimestamp of 5 becomes 5000.
                location.time = (res.psgPos?.gpsTimestamp ?: res.psgPos?.timestamp?.toLong() ?: 0L) * 1000
                // Missing fields fall back to an accuracy of -1 and coordinates of 0.0.
                location.accuracy = res.psgPos?.accuracy?.toFloat() ?: -1f
                location.latitude = res.psgPos?.lat?.toDouble() ?: 0.0
                location.longitude = res.psgPos?.lng?.toDouble() ?: 0.0
                passenger.location = location
            } catch (e: Exception) {
                DLog.d(LOG_TAG, "Order walking res convert error: $e")
            }

            callback?.invoke(passenger)
        }
    }

    companion object {
        private const val LOG_TAG = "PsgWalkingLocationDataStore"
    }
}
