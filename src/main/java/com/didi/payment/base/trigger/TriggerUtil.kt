/*
 * Reports business trigger events to the backend through an RPC service built once per process.
 * getInstance lazily creates the singleton from the application context, and its constructor
 * builds the service against the configured wallet base URL. triggerEvent then sends the event
 * name together with the common HTTP parameters, which are read again on every call.
 */
package com.didi.payment.base.trigger

import android.content.Context
import app.net.config.WalletConfig2
import com.didi.payment.base.interceptor.RequestMonitorInterceptor
import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didichuxing.foundation.rpc.annotation.ThreadType
import rpcannotation.ContentType
import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Timeout
import rpcannotation.Converter
import rpcannotation.Interceptor
import rpcannotation.Named
import rpcannotation.Path2
import rpcannotation.ResponseParser
import java.io.IOException
import java.util.HashMap

/**
 * 触发事件上报工具
 */
class TriggerUtil private constructor() {
    private var mContext: Context? = null
    private var mService: TriggerService? = null

    companion object {
        @Volatile
        private var sInstance: TriggerUtil? = null

        @Synchronized
        @JvmStatic
        fun getInstance(context: Context): TriggerUtil {
            // The method is synchronized on the companion, so concurrent first calls create only
            // one instance. Later calls return that instance and ignore their context argument.
            if (sInstance == null) {
                sInstance = TriggerUtil(context)
            }
            return sInstance ?: TriggerUtil(context)
        }
    }

    private constructor(context: Context) : this() {
        // The application context is kept instead of the caller's, so the long-lived singleton
        // does not hold an Activity.
        mContext = context.getApplicationContext()
        mService = RpcServiceFactory(context.getApplicationContext()).create(TriggerService::class.java, WalletConfig2.instance.baseUrl)
    }

    /**
     * The connect timeout is 30000 ms. Responses are parsed with Gson into WBaseResp and delivered
     * on the main thread.
     */
    @Timeout(connectTimeout = 30000L)
    @Interceptor(value = [RequestMonitorInterceptor::class])
    interface TriggerService : RpcCallbacks {
        @Path2("/api/v0/trigger/page/entry")
        @ContentType(contentType = "application/json")
        @Converter(value = GsonSerializer::class)
        @ResponseParser(value = GsonDeserializer::class)
        fun triggerEvent(@Body("") commonParams: Map<String, Any>?, @Named("") eventParams: Map<String, Any>?, @CallbackThread(value = ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<WBaseResp>?): Any?
    }

    /**
     * 提送业务上报
     *
     * @param event         业务事件
     * @param callback      回调
     */
    fun triggerEvent(event: String, callback: RpcCallbacks.ResponseCallback<WBaseResp>? = DefaultCallback()) {
        val param = HashMap<String, Any>()
        param["event"] = event
        // The common parameters go in the body and the event map goes as named parameters. A null
        // callback falls back to DefaultCallback, which ignores both success and failure.
        mService?.triggerEvent(commonParams, param, callback?: DefaultCallback())
    }

    private val commonParams: Map<String, Any>
        get() = PayBaseParamUtil.getHttpBaseParams(mContext)

    class DefaultCallback : RpcCallbacks.ResponseCallback<WBaseResp> {
        override fun onSuccess(wBaseResp: WBaseResp?) {}
        override fun onFailure(e: IOException?) {}
    }
}
