/*
 * Bridges the Flutter method channel "ibg_rpc_service" to an HTTP RPC client, so Dart code can
 * send requests of method 1 or 2 and ask whether the app is debuggable. onAttachedToEngine has to
 * run first: it registers the handler, builds the client through the registered HttpConfigurator
 * services and records the debug flag. A "request" call flows through handleRequest for argument
 * checks, then sendHttpRequest for URL, body and header building, optional interception and
 * asynchronous dispatch, then sendResult, which turns the JSON body into the reply. Failures also
 * come back through result.success, as maps with platformError, errorCode and errorMsg keys rather
 * than channel errors.
 */
package flutter.httprpc

import android.content.pm.ApplicationInfo
import android.text.TextUtils
import app.net.config.HttpConfigurator
import app.net.config.HttpInterceptor
import app.net.config.JsonUtils
import app.net.config.UrlBuilder
import app.router.RouterFacade
import app.services.ServiceLocator
import com.didichuxing.foundation.net.rpc.http.HttpRpcClientFactory
import com.didichuxing.foundation.net.rpc.http.HttpRpc
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient
import com.didichuxing.foundation.net.rpc.http.HttpRequest
import com.didichuxing.foundation.net.rpc.http.HttpResponse2
import httpentity.BodyFactory
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.IOException

class HttpChannelPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {

    /**
     * Set once onAttachedToEngine has registered the handler; while it is null, onMethodCall
     * answers every call with null.
     */
    private var channel: MethodChannel? = null

    /**
     * Built in onAttachedToEngine; handleRequest refuses requests with an error reply while it is
     * still null.
     */
    private var httpClient: HttpRpcClient? = null

    /**
     * Read from the application's FLAG_DEBUGGABLE bit and reported to Dart inverted, as
     * isReleaseMode.
     */
    private var debugMode = false

    /**
     * Turns a response body into the reply map. Without an interceptor result, the body's
     * errorCode, errorMsg and data keys are read and only errorCode 0 counts as success, e.g.
     * {"errorCode":0,"data":{...}} gives platformError false. A null or unparseable body keeps the
     * defaults -1, an empty message, null data and platformError true.
     */
    private fun sendResult(
        result: MethodChannel.Result,
        json: String?,
        request: HttpRequest,
        interceptor: HttpInterceptor?
    ) {
        var errCode = -1
        var errMsg = ""
        var data: Map<String, Any?>? = null
        var error = true
        try {
            if (json != null) {
                val jsonObj = JsonUtils.helper.fromJsonToMap(json)
                if (jsonObj != null) {
                    val parsedResult = interceptor?.parseHttpResult(request, jsonObj)
                    if (parsedResult == null) {
                        // Casting through Number accepts any numeric type the parser yields, e.g.
                        // 0.0 becomes 0; a missing or non-numeric value falls back to -1.
                        errCode = (jsonObj["errorCode"] as? Number)?.toInt() ?: -1
                        errMsg = jsonObj["errorMsg"] as? String ?: ""
                        data = jsonObj["data"] as? Map<String, Any?>
                        error = errCode != 0
                    } else {
                        errCode = parsedResult.statusCode
                        errMsg = parsedResult.message
                        data = parsedResult.extras as Map<String, Any?>?
                        error = parsedResult.success
                    }
                }
            }
        } catch (e: Exception) {
            // The exception message replaces errMsg, while errCode keeps whatever value was
            // already assigned before the throw.
            errMsg = e.message ?: errMsg
            error = true
        }
        result.success(
            mapOf(
                "platformError" to error,
                "errorCode" to errCode,
                "errorMsg" to errMsg,
                "data" to data
            )
        )
    }

    /**
     * Checks arguments in a fixed order (client, host, url, method) and answers only the first
     * failure. A missing method becomes -1 and is refused here; any other value passes on and is
     * filtered in sendHttpRequest.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleRequest(call: MethodCall, result: MethodChannel.Result) {
        val httpClient = this.httpClient
        if (httpClient == null) {
            sendErrorReply(result, "http client create failed")
            return
        }
        val host = call.argument<String>("host")
        if (host == null || host.isEmpty()) {
            sendErrorReply(result, "host must not be null or empty")
            return
        }
        val url = call.argument<String>("url")
        if (url == null || url.isEmpty()) {
            sendErrorReply(result, "url must not be null or empty")
            return
        }
        var method = call.argument<Int>("method")
        if (method == null) {
            method = -1
        }
        if (method == -1) {
            sendErrorReply(result, "http request method only support get and post")
            return
        }
        val bizName = call.argument<String>("bizName")
        var interceptor: HttpInterceptor? = null
        // An interceptor is looked up by bizName only when one is given, so requests without it
        // skip every host, URL, base-parameter, intercept and parse hook.
        if (!TextUtils.isEmpty(bizName)) {
            interceptor = RouterFacade.getService(HttpInterceptor::class.java)
                .withName(bizName).create()
        }
        // Missing header and params default to empty maps so the builders below always get
        // non-null maps; requestOption is passed on as it is and may be null.
        var header = call.argument<MutableMap<String, Any>>("header")
        if (header == null) {
            header = mutableMapOf()
        }
        var params = call.argument<MutableMap<String, Any>>("params")
        if (params == null) {
            params = mutableMapOf()
        }
        sendHttpRequest(
            result,
            httpClient,
            host, url, method, header, params,
            call.argument<MutableMap<String, Any>>("requestOption"), interceptor
        )
    }

    /**
     * Error replies carry no data key; a null message is sent as an empty string and the code
     * defaults to -1.
     */
    private fun sendErrorReply(result: MethodChannel.Result, msg: String?, errorCode: Int = -1) {
        result.success(
            mapOf(
                "platformError" to true,
                "errorCode" to errorCode,
                "errorMsg" to (msg ?: ""),
            )
        )
    }

    /**
     * Builds the request for method 1 (parameters in the query string) or method 2 (parameters in
     * a body), applies headers, lets the interceptor answer locally, and otherwise sends it
     * asynchronously and replies from the callback.
     */
    private fun sendHttpRequest(
        result: MethodChannel.Result,
        client: HttpRpcClient,
        host: String,
        url: String,
        method: Int,
        headers: MutableMap<String, Any>,
        params: MutableMap<String, Any>,
        requestOption: MutableMap<String, Any>?,
        interceptor: HttpInterceptor?
    ) {
        var reqBuilder: HttpRequest.Builder? = null
        if (method == 1) {
            var usedHost = interceptor?.configHost(host, url, method, headers, params, requestOption)
            usedHost = usedHost ?: host
            // Host and url are concatenated with no separator added, so any slash between them has
            // to come from one of the two values.
            val fullUrl = usedHost + url
            val configUrl = interceptor?.configUrl(fullUrl, method, headers, params, requestOption)
            var used = configUrl ?: fullUrl
            val baseParams = interceptor?.getHttpBaseParams(used, method, headers, params, requestOption)
            // Base parameters and call parameters are appended as a query string; a null result
            // leaves the URL unchanged.
            val tmp = UrlBuilder.helper.appendQueryParams(used, baseParams, params)
            used = tmp ?: used
            reqBuilder = HttpRequest.Builder().setUrl(used)
        } else if (method == 2) {
            // Without requestOption, method 2 sends a JSON body (bodyType 2) and puts base
            // parameters in the URL only.
            val option: MutableMap<String, Any> = requestOption ?: mutableMapOf(
                "bodyType" to 2,
                "baseParamInBody" to false,
                "baseParamInUrl" to true
            )
            var usedHost = interceptor?.configHost(host, url, method, headers, params, option)
            usedHost = usedHost ?: host
            var fullUrl = usedHost + url
            val configUrl = interceptor?.configUrl(fullUrl, method, headers, params, option)
            fullUrl = configUrl ?: fullUrl
            val baseParams = interceptor?.getHttpBaseParams(fullUrl, method, headers, params, option)
            var requestUrl: String? = fullUrl
            // Comparing with true treats a missing or non-boolean option as false.
            if (option["baseParamInUrl"] == true) {
                requestUrl = UrlBuilder.helper.appendQueryParams(fullUrl, baseParams)
            }
            var bodyBaseParams: Map<String, Any>? = null
            if (option["baseParamInBody"] == true) {
                bodyBaseParams = baseParams
            }
            // bodyType 1 gives a form-encoded body and any other value gives JSON; in both cases
            // base parameters enter the body only when baseParamInBody was true.
            reqBuilder = if (option["bodyType"] == 1) {
                HttpRequest.Builder().y(
                    requestUrl,
                    BodyFactory.create(
                        "application/x-www-form-urlencoded",
                        UrlBuilder.helper.buildQueryString(null, bodyBaseParams, params)
                    )
                )
            } else {
                HttpRequest.Builder().y(
                    requestUrl,
                    BodyFactory.create(
                        "application/json",
                        UrlBuilder.helper.mergeQueryParams(null, bodyBaseParams, params)
                    )
                )
            }
        }
        // Any method other than 1 or 2 leaves the builder null and is answered with this error.
        if (reqBuilder == null) {
            sendErrorReply(result, "create http request builder failed")
            return
        }
        if (headers.isNotEmpty()) {
            for ((k, v) in headers.entries) {
                // Headers with an empty key or a null value are dropped; other values are sent as
                // their toString() text.
                if (!k.isNullOrEmpty() && v != null) {
                    reqBuilder.addHeader(k, v.toString())
                }
            }
        }
        var request = reqBuilder.build()
        // A non-null interceptor result skips the network call entirely, and its fields are copied
        // straight into the reply.
        val intercepted = interceptor?.intercept(request)
        if (intercepted != null) {
            result.success(
                mapOf(
                    "platformError" to intercepted.success,
                    "errorCode" to intercepted.statusCode,
                    "errorMsg" to intercepted.message,
                    "data" to intercepted.extras
                )
            )
            return
        }

        // The request runs asynchronously, so result is answered from one of the callbacks below
        // rather than on this call stack.
        val rpc = client.newRpc(request)
        if (rpc != null) {
            rpc.b(object : HttpRpc.Callback {
                override fun onSuccess(response: HttpResponse2?) {
                    if (response == null) {
                        sendErrorReply(result, "response is null")
                    } else if (!response.isSuccessful) {
                        sendErrorReply(
                            result,
                            response.k() ?: "request not success"
                        )
                    } else {
                        val body = response.a()
                        // An empty body still goes through sendResult, which replies with
                        // errorCode -1 and platformError true.
                        if (body?.content == null) {
                            sendResult(result, null, request, interceptor)
                        } else {
                            var bodyText: String? = null
                            // A failed read leaves bodyText null, which is answered the same way
                            // as an empty body.
                            try {
                                val bytes =
                                    body.content.readBytes()
                                // The bytes are decoded with the charset the body reports.
                                bodyText = String(bytes, body.charset)
                            } catch (ignored: Exception) {
                            }
                            sendResult(result, bodyText, request, interceptor)
                        }
                    }
                }

                override fun onFailure(failedRequest: HttpRequest?, e: IOException?) {
                    // A transport failure is answered with the exception message, or "no message"
                    // when it has none.
                    sendErrorReply(result, e?.message ?: "no message")
                }
            })
        }
    }

    /**
     * Registers this handler, lets each non-null HttpConfigurator returned by ServiceLocator
     * adjust the client builder, then stores the client produced by builder.k() and the debuggable
     * flag.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        val ch = MethodChannel(flutterPluginBinding.binaryMessenger, "ibg_rpc_service")
        ch.setMethodCallHandler(this)
        channel = ch
        val httpRpcClient = HttpRpcClientFactory().newRpcClient(flutterPluginBinding.applicationContext)
        val builder = httpRpcClient.newBuilder()
        ServiceLocator.getServices(HttpConfigurator::class.java)
            ?.forEach { c -> c?.config(builder) }
        httpClient = builder.k()
        debugMode =
            (flutterPluginBinding.applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    /**
     * Exceptions thrown while handleRequest runs become error replies, and unknown methods are
     * answered with null rather than a not-implemented error.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (channel == null) {
            result.success(null)
            return
        }
        when {
            "request" == call.method -> {
                try {
                    handleRequest(call, result)
                } catch (e: Exception) {
                    sendErrorReply(result, e.message)
                }
            }

            "isReleaseMode" == call.method -> {
                result.success(mapOf("isReleaseMode" to !debugMode))
            }

            else -> {
                result.success(null)
            }
        }
    }

    /**
     * Only the handler is removed; channel and httpClient keep their values.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
    }
}
