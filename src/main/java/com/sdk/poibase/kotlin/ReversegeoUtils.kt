/*
 * Builds the serialized protobuf reverse-geocoding request from a ReverseGeoParam plus device and
 * trip-context fields, and handles the reply. On the reply path, a missing response or body is
 * reported as a failure. Otherwise the bytes are parsed on the IO dispatcher, the message is
 * turned into JSON and Gson maps it into a ReverseGeoResult. A non-null result updates
 * CountryCodeStore and is tracked with a request id before the listener is notified.
 */
package com.sdk.poibase.kotlin

import PointApi.Reversegeo
import android.content.Context
import camera.CameraHelper
import com.didi.common.map.model.LatLng
import com.didi.common.map.util.DLog
import com.didi.sdk.util.SystemUtil
import com.didichuxing.foundation.net.rpc.http.HttpResponse2
import com.google.gson.Gson
import com.sdk.poibase.PoiTracker
import com.sdk.poibase.model.reverse.ReverseGeoParam
import com.sdk.poibase.model.reverse.ReverseGeoResult
import country.CountryCodeStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.trip.TripContext
import java.io.IOException

/**
 * Nullable strings become empty and numbers are stringified, so the protobuf setters, which reject
 * null, never receive null; platform is always the fixed value "2".
 */
fun buildReverseGeoRequest(param: ReverseGeoParam, context: Context): ByteArray {
    val builder = Reversegeo.ReverseGeoRequest.newBuilder().apply {
        productId = param.productId.orEmpty()
        appVersion = param.appVersion.orEmpty()
        platform = "2"
        appId = context.packageName.orEmpty()
        mapType = param.mapType.orEmpty()
        coordinateType = param.coordinate_type.orEmpty()
        requesterType = param.requester_type.orEmpty()
        selectLat = param.select_lat.toString()
        selectLng = param.select_lng.toString()
        userLocLat = param.user_loc_lat.toString()
        userLocLng = param.user_loc_lng.toString()
        phone = param.phone.orEmpty()
        token = param.token.orEmpty()
        imei = SystemUtil.getIMEI().orEmpty()
        lang = param.lang.orEmpty()
        userLocAccuracy = param.accuracy.toString()
        userLocProvider = param.provider.orEmpty()
        callFrom = param.callFrom?.toString().orEmpty()
        // A trip-context value that does not parse as an Int, such as "" or "abc", is skipped and
        // the field keeps its protobuf default; "42" sets 42.
        TripContext.getInstance().bizType.toIntOrNull()?.let { bizType = it }
        TripContext.getInstance().terminalId.toIntOrNull()?.let { terminalId = it }
        utcOffset = TripContext.getInstance().utcOffset
        TripContext.getInstance().platformType.toIntOrNull()?.let { platformType = it }
        tripCityid = TripContext.getInstance().tripId
        tripCountry = TripContext.getInstance().tripCountry
        tripType = TripContext.getInstance().tripType
        TripContext.getInstance().originId.toIntOrNull()?.let { originId = it }
    }
    return builder.build().toByteArray()
}

suspend fun handleReverseGeoResponse(
    httpResponse: HttpResponse2?,
    responseBody: ByteArray?,
    param: ReverseGeoParam,
    listener: CameraHelper<ReverseGeoResult>?
) {
    // Either part missing ends the call with notifyFailure and an IOException, and nothing is
    // parsed or tracked.
    if (httpResponse == null || responseBody == null) {
        notifyFailure(IOException("response is null"), listener)
        return
    }
    getServiceName()
    val parsedResponse = parseReverseGeoResponse(responseBody)
    getServiceName()
    val json = messageToJson(parsedResponse)
    getServiceName()
    val reverseGeoResult = Gson().fromJson<ReverseGeoResult>(json)
    getServiceName()
    if (reverseGeoResult != null) {
        CountryCodeStore.update(
            reverseGeoResult.countryId,
            reverseGeoResult.canonicalCountryCode,
            reverseGeoResult.result
        )
        // The body's searchId is preferred; when it is null or empty, the "didi-header-rid"
        // response header becomes the id used for logging and tracking.
        val requestId = if (reverseGeoResult.searchId.isNullOrEmpty()) {
            httpResponse.getHeader("didi-header-rid")
        } else {
            reverseGeoResult.searchId
        }
        DLog.d(getServiceName() + "+reversegeo", requestId)

        PoiTracker.trackReverseGeoResult(
            LatLng(param.select_lat, param.select_lng),
            reverseGeoResult.result,
            reverseGeoResult.errno,
            reverseGeoResult.errmsg,
            requestId,
            param.callFrom?.toString()
        )
    }
    // This is also reached when Gson yields null, so the listener can get a null result with no
    // country update or tracking.
    notifySuccess(reverseGeoResult, listener)
}

/**
 * Parsing is moved to Dispatchers.IO. A malformed body throws InvalidProtocolBufferException,
 * which propagates out of handleReverseGeoResponse instead of reaching notifyFailure.
 */
private suspend fun parseReverseGeoResponse(responseBody: ByteArray): Reversegeo.ReverseGeoResponse {
    return withContext(Dispatchers.IO) {
        Reversegeo.ReverseGeoResponse.parseFrom(responseBody)
    }
}
