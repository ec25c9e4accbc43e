/*
 * Sends batched counter increments for marketing resources to a remote gateway. notifyRecord keeps
 * only the counters whose event equals the chosen action. It wraps each kept counter in a request
 * bean with a fresh request id and posts the beans under countAddRequestList. The service
 * interface sets a connect timeout of 30000 and routes calls through MarketingResourceInterceptor,
 * with callbacks on the main thread.
 */
package com.didi.payment.marketing.request

import android.content.Context
import com.didi.payment.marketing.model.CounterData
import com.didi.payment.marketing.model.ExposeCounter
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory
import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.ContentType
import rpcannotation.Converter
import rpcannotation.Interceptor
import rpcannotation.Named
import rpcannotation.Path2
import rpcannotation.ResponseParser
import rpcannotation.Timeout
import java.io.IOException
import java.util.UUID

class FinMarketingRequest(context: Context?) {

    private var context: Context? = context
    /**
     * Null when no context is given, in which case notifyRecord builds its list but sends nothing.
     */
    private val service: FinResourceRpcService? =
        if (context != null) RpcServiceFactory(context).newRpcService(
            FinResourceRpcService::class.java,
            "https://$resourceHost"
        ) else null

    @JvmOverloads
    fun notifyRecord(
        resourceData: List<CounterData>?,
        commonParams: Map<String, Any>,
        action: EventAction = EventAction.Expose,
        callback: RpcCallbacks.ResponseCallback<Any>? = defaultCallback,
    ) {
        var realResourceData = resourceData
        if (realResourceData.isNullOrEmpty()) {
            return
        }

        // filter counter
        realResourceData = realResourceData.filter {
            (it.event == action.type)
        }
        val counterBodyMap = mutableMapOf<String, Any>()
        val counterAddRequestList: ArrayList<ExposeCounter> = arrayListOf()
        for (item in realResourceData) {
            val requestBean = ExposeCounter()
            requestBean.id = item.counterId
            requestBean.identifier = item.identifier
            requestBean.event = item.event
            // Each counter gets its own 32-character hex request id, made by removing the four
            // hyphens from a random UUID string.
            requestBean.requestId = UUID.randomUUID().toString().replace("-", "")
            counterAddRequestList.add(requestBean)
        }
        // Nothing is sent when no counter's event equals action.type, so an empty batch never
        // reaches the gateway.
        if (counterAddRequestList.isNotEmpty()) {
            counterBodyMap["countAddRequestList"] = counterAddRequestList
            service?.notifyRecord(commonParams, counterBodyMap, callback)
        }
    }

    @Timeout(connectTimeout = 30000)
    @Interceptor(value = [MarketingResourceInterceptor::class])
    interface FinResourceRpcService : RpcCallbacks {
        @ContentType(contentType = "application/json")
        @Converter(GsonSerializer::class)
        @Path2(value = "/global-fintech/marketing/marketing-gateway-web/counter/batchincr")
        @ResponseParser(GsonDeserializer::class)
        fun notifyRecord(
            @Body("") identityArgs: Map<String, Any>?,
            @Named("") resourceData: Map<String, Any>,
            @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<Any>?
        ): Any?
    }

    companion object {
        const val resourceHost = "promo-api.example"
        /**
         * Both callbacks are empty, so callers using the default get no report of failures.
         */
        val defaultCallback = object : RpcCallbacks.ResponseCallback<Any> {
            override fun onSuccess(result: Any?) {
            }

            override fun onFailure(error: IOException?) {
            }

        }
    }

}
