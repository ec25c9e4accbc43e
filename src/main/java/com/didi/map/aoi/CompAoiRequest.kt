/*
 * Sends a protobuf-encoded AOI info request over HTTP and reports the result to an AoiCallback.
 * requestAoiInfo builds the URL and the request bytes. doNetJob then launches a coroutine in the
 * shared scope that posts on the IO dispatcher, reads the body and passes both to
 * handlePoiResponse. Parsing also runs on IO, while success and failure callbacks are delivered on
 * the Main dispatcher. Any exception caught inside the job reaches onFailure as an IOException.
 */
package com.didi.map.aoi

import PointApi.AoiInfo
import android.util.Log
import com.didichuxing.foundation.net.rpc.http.HttpResponse2
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.ProtobufHttpHelper

class CompAoiRequest {

    companion object {
        private const val TAG = "CompAoiRequest"
    }

    private val baseUrl = "https://map-service.example"

    /**
     * SupervisorJob keeps one failed request from cancelling the scope and its other requests. The
     * handler only logs exceptions that escape a launched coroutine.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + LoggingExceptionHandler())

    fun requestAoiInfo(
        netInfo: AoiNetInfo?,
        listener: AoiCallback<AoiInfo.AoiInfoResponse>
    ) {
        // A null netInfo ends the call silently, and the listener is never invoked.
        netInfo ?: return
        // userId2 is appended to the query as is and is also sent as productId in the request
        // body.
        val url = baseUrl + "/mapapi/aoiinfo" + "?product_id=" + netInfo.userId2
        doNetJob(scope, url, toRequestBytes(netInfo), listener) {
            response, bytes -> handlePoiResponse(response, bytes, listener)
        }
    }

    /**
     * Returns at once because the work runs in the launched coroutine. handleResponse receives the
     * response and its bytes, and both are null when the post returned null.
     */
    private fun doNetJob(scope: CoroutineScope, url: String, requestBytes: ByteArray, callback: AoiCallback<*>, handleResponse: suspend (HttpResponse2?, ByteArray?) -> Unit) {
        scope.launch {
            try {
                // 调用请求封装好的方法
                val response = doProtobufRequest(url, requestBytes)

                // 响应转字节与相应的解析
                val responseBytes = if (response != null) response2byte(response) else null
                handleResponse(response, responseBytes)
            } catch (e: CancellationException) {
                onFail(scope, IOException("Canceled"), callback)
            } catch (e: IOException) {
                onFail(e, callback)
            } catch (e: Exception) {
                val exception = IOException(e.message)
                onFail(exception, callback)
            }
        }
    }

    private suspend fun doProtobufRequest(url: String, bytes: ByteArray): HttpResponse2? {
        return withContext(Dispatchers.IO) {
            ProtobufHttpHelper.postProtobuf(url, bytes)
        }
    }

    private suspend fun handlePoiResponse(response: HttpResponse2?, responseBytes: ByteArray?, callback: AoiCallback<AoiInfo.AoiInfoResponse>) {
        // A null response and a null parse result both report the same "response is null" message,
        // so the listener can't tell the two cases apart.
        if (response == null || responseBytes == null) {
            onFail(IOException("response is null"), callback)
        } else {
            val aoiInfoResponse = parseReverseGeoResponse(responseBytes)
            if (aoiInfoResponse != null) {
                onSuccess(aoiInfoResponse, callback)
            } else {
                onFail(IOException("response is null"), callback)
            }
        }
    }

    private suspend fun response2byte(response: HttpResponse2): ByteArray {
        return withContext(Dispatchers.IO, CompAoiRequestResponse2byteClosure2(response))
    }

    private suspend fun parseReverseGeoResponse(responseBytes: ByteArray): AoiInfo.AoiInfoResponse? {
        return withContext(Dispatchers.IO, CompAoiRequestParseReverseGeoResponseClosure2(responseBytes))
    }

    private suspend fun <T> onSuccess(result: T, callback: AoiCallback<T>) {
        withContext(Dispatchers.Main, CompAoiRequestOnSuccessClosure2(callback, result))
    }

    private suspend fun onFail(e: IOException, listener: AoiCallback<*>?) {
        return withContext(Dispatchers.Main) {
            listener?.onFailure(e)
        }
    }

    private fun toRequestBytes(netInfo: AoiNetInfo): ByteArray {
        val builder = AoiInfo.AoiInfoRequest.newBuilder()
        builder.productId = netInfo.userId2
        builder.appVersion = netInfo.cityId
        builder.platform = netInfo.sourceType.toString()
        builder.appId = netInfo.userId
        builder.mapType = netInfo.token
        builder.coordinateType = netInfo.coordType
        builder.requesterType = netInfo.role.toString() // 设置请求端类型
        builder.lang = netInfo.requestId
        builder.token = netInfo.clientId
        builder.passengerId = netInfo.bizLine
        // The coordinate pairs are set only when the point is non-null; otherwise those fields
        // keep the builder defaults.
        netInfo.centerPoint?.let { latlng ->
            builder.selectLng = latlng.longitude
            builder.selectLat = latlng.latitude
        }
        netInfo.entrancePoint?.let { latlng ->
            builder.userLocLng = latlng.longitude
            builder.userLocLat = latlng.latitude
        }
        builder.callFrom = netInfo.pageName
        builder.poiId = netInfo.extraInfo
        return builder.build().toByteArray()
    }

    /**
     * This overload does not suspend. The failure callback runs later on Main as a new child of
     * the scope.
     */
    private fun onFail(scope: CoroutineScope, e: IOException, callback: AoiCallback<*>) {
        scope.launch(Dispatchers.Main, block = CompAoiRequestOnFailClosure3(callback, e))
    }

    /**
     * Attached to the scope's context, it only logs the exception message under TAG and notifies
     * no callback.
     */
    private class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e(TAG, "SCOPE|Exception:${exception.message}")
        }
    }

}
