package com.didi.payment.marketing.request

import android.content.Context
import com.didi.payment.marketing.model.CounterData
import com.didi.payment.marketing.model.ExposeCounter
import com.didichuxing.foundation.gson.c_2
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory
import h10.e_2
import h10.f
import h10.h
import h10.j_2
import java.io.IOException
import java.util.UUID

class FinMarketingRequest(context: Context?) {

    private var context: Context? = context
    /**
     * Without a context no service is built and notifyRecord sends nothing.
     */
    private val service: FinResourceRpcService? =
        if (context != null) RpcServiceFactory(context).d(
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
            // Each counter gets its own 32-character hex id, a UUID with the dashes removed.
            requestBean.requestId = UUID.randomUUID().toString().replace("-", "")
            counterAddRequestList.add(requestBean)
        }
        // Skips the call when filtering left nothing.
        if (counterAddRequestList.isNotEmpty()) {
            counterBodyMap["countAddRequestList"] = counterAddRequestList
            service?.notifyRecord(commonParams, counterBodyMap, callback)
        }
    }

    /**
     * Requests pass through MarketingResourceInterceptor, which adds the caller header.
     */
    @h10.l_2(connectTimeout = 30000L)
    @e_2(MarketingResourceInterceptor::class)
    interface FinResourceRpcService : RpcCallbacks {
        @g10.e_2(contentType = "application/json")
        @h10.b_2(value = com.didichuxing.foundation.gson.a_2::class)
        @f("/global-fintech/marketing/marketing-gateway-web/counter/batchincr")
        @j_2(c_2::class)
        fun notifyRecord(
            @h("") identityArgs: Map<String, Any>?,
            @h10.a_2("") resourceData: Map<String, Any>,
            @h10.k_2(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<Any>?
        ): Any?
    }

    companion object {
        const val resourceHost = "promo-api.example"
        /**
         * Ignores both results, so a failed count is dropped silently.
         */
        val defaultCallback = object : RpcCallbacks.ResponseCallback<Any> {
            override fun onSuccess(result: Any?) {
            }

            override fun onFailure(error: IOException?) {
            }

        }
    }

}
