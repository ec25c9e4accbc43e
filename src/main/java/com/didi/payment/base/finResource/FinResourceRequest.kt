package com.didi.payment.base.finResource

import android.content.Context
import app.net.config.WalletConfig2
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didichuxing.foundation.rpc.annotation.ThreadType
import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.ContentType
import rpcannotation.Converter
import rpcannotation.Named
import rpcannotation.Path2
import rpcannotation.ResponseParser

/**
 * Tells the wallet server that a finance resource (banner, pop-up, float) was shown ("expose") or
 * closed ("close"), with the ids it is recorded under.
 */
class FinResourceRequest(private val context: Context?) {

    private val service: FinResourceRpcService? = context?.let {
        RpcServiceFactory(it).newRpcService(FinResourceRpcService::class.java, WalletConfig2.instance.getBaseUrl())
    }

    fun notifyRecord(
        resourceId: String?,
        planId: String?,
        activityId: String?,
        action: String? = "expose",
        otherKey: String? = null,
        callback: RpcCallbacks.ResponseCallback<*>? = null
    ) = send(resourceId, planId, activityId, action, otherKey) { ok, value, error ->
        @Suppress("UNCHECKED_CAST")
        val cb = callback as RpcCallbacks.ResponseCallback<Any?>?
        if (ok) cb?.onSuccess(value) else cb?.onFailure(error)
    }

    private fun send(
        resourceId: String?, planId: String?, activityId: String?, action: String?, otherKey: String?,
        answer: (Boolean, Any?, java.io.IOException?) -> Unit
    ) {
        val body = hashMapOf<String, Any?>(
            "resourceId" to resourceId,
            "planId" to planId,
            "activityId" to activityId,
            "action" to (action ?: "expose"),
            "otherKey" to otherKey
        )
        service?.notifyRecord(PayBaseParamUtil.getHttpBaseParams(context), body, object : RpcCallbacks.ResponseCallback<Any?> {
            override fun onSuccess(value: Any?) = answer(true, value, null)
            override fun onFailure(error: java.io.IOException?) = answer(false, null, error)
        })
    }

    interface FinResourceRpcService : RpcCallbacks {
        @Path2(value = "/api/v0/resource/record")
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @ContentType(contentType = "application/json")
        fun notifyRecord(
            @Body("") params: Map<String, Any?>?,
            @Named("") body: Map<String, Any?>,
            @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<Any?>?
        ): Any?
    }
}
