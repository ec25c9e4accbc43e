/*
 * Runs protobuf POST requests as coroutines, keeping at most one tracked job per URL in the
 * caller's map. The network call and the reading of the response body run on the IO dispatcher.
 * The raw response and its bytes then go to a suspend handler. Failures are reported to the
 * callback on the Main dispatcher.
 */
package com.sdk.poibase.kotlin

import com.didichuxing.foundation.io.ByteArrayDeserializer
import com.didichuxing.foundation.net.rpc.http.HttpResponse2
import com.google.protobuf.MessageOrBuilder
import json.JsonFormatProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import request.SearchRouteCallback
import callback.CameraHelper
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.CancellationException

private val serviceName = "PoiBaseApi"

fun getServiceName() : String{
    return serviceName
}

fun doNetJob(
    hashJob: HashMap<String, Job?>,
    coroutineScope: CoroutineScope,
    url: String,
    requestBytes: ByteArray,
    callback: CameraHelper<*>,
    handleResponse: suspend (response:HttpResponse2?,bytes:ByteArray?) -> Unit
){
    // A new request for the same URL cancels the earlier job. That job then takes the
    // CancellationException branch and reports a "Canceled" failure.
    if(hashJob.containsKey(url)){
        hashJob[url]?.cancel()
    }
    // The cancellation branch uses the scope-launching onFail because a cancelled coroutine cannot
    // suspend into withContext without throwing again.
    hashJob[url] = coroutineScope.launch {
        try {
            getServiceName()
            val response = doProtobufRequest(url, requestBytes)
            // A null response yields null bytes, and the handler is still called with both as
            // null.
            val byteResponse = response?.let { response2byte(it) }
            getServiceName()
            handleResponse(response,byteResponse)
        } catch (e: CancellationException) {
            // 协程被其他请求取消
            onFail(coroutineScope,IOException("Canceled"),callback)
        } catch (e: IOException) {
            // Api 请求错误
            onFail(e,callback)
        } catch (e: Exception) {
            // 其他错误
            onFail(IOException(e.message), callback)
        }
    }
}
suspend fun doProtobufRequest(baseUrl: String, bytes: ByteArray): HttpResponse2? = withContext(
    Dispatchers.IO
) {
    SearchRouteCallback.postBytes(baseUrl, bytes)
}

suspend fun <T:MessageOrBuilder?> message2Json(builder: T): String {
    return withContext(Dispatchers.IO) {
        JsonFormatProvider.getInstance().getPrinter().print(builder)
    }
}
suspend fun onFail(e: IOException?, listener: CameraHelper<*>?) {
    withContext(Dispatchers.Main) {
        listener?.onFail(e)
    }
}

suspend fun <T> onSuccess(o: T, listener: CameraHelper<T>?) {
    withContext(Dispatchers.Main) {
        listener?.onSuccess(o)
    }
}

/**
 * Reads the whole response entity content into memory on the IO dispatcher.
 */
suspend fun response2byte(response: HttpResponse2): ByteArray {
    return withContext(Dispatchers.IO) {
        ByteArrayDeserializer().deserialize(
            response.getEntity().content
        )
    }
}
/**
 * This variant does not suspend. It starts a new Main-dispatcher coroutine in the given scope.
 */
fun onFail(scope:CoroutineScope, e: IOException?, listener: CameraHelper<*>?) {
    scope.launch(Dispatchers.Main) {
        listener?.onFail(e)
    }
}
