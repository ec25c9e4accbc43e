/*
 * Creates a Pix order through a network model whose `service` proxy is built from the
 * PixOrderService interface. createPixOrder adds the password token and order type to the caller's
 * map. It then calls createOrder with the common parameters from getCommonParam and that map. The
 * response is parsed into PixOrderCreateResp and goes back through the supplied callback.
 */
package com.didi.consume.provider.order

import android.content.Context

import com.didi.payment.base.interceptor.RequestMonitorInterceptor
import com.didi.payment.commonsdk.net.WNetModel
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcCallbacks.ResponseCallback
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.didi.payment.pix.net.response.PixOrderCreateResp

import rpcannotation.ContentType

import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Converter
import rpcannotation.Interceptor
import rpcannotation.Named
import rpcannotation.Path2
import rpcannotation.ResponseParser
import rpcannotation.Timeout

class PixOrderModel(context: Context) : WNetModel<PixOrderModel.PixOrderService>(context, PixOrderModel.PixOrderService::class.java) {


    /**
     * The caller's params map is modified in place. The token is added only when it is non-null,
     * and orderType is always set to 0, replacing any value the caller put there.
     */
    fun createPixOrder(params: MutableMap<String, Any>, token: String?, callback: ResponseCallback<PixOrderCreateResp>) {
        token?.let {
            params["passwordToken"] = it
        }
        params["orderType"] = 0
        // The common parameters fill the @Body argument and the order fields fill the @Named
        // argument, so the order of these two arguments matters.
        service.createOrder(getCommonParam(context), params, callback)
    }

    /**
     * Every call through this service passes RequestMonitorInterceptor, and the connect timeout is
     * 30000 ms (30 seconds).
     */
    @Interceptor(value = [RequestMonitorInterceptor::class])
    @Timeout(connectTimeout = 30000L)
    interface PixOrderService : RpcCallbacks {
        /**
         * Body is serialized with Gson as JSON, and the response is parsed with Gson into
         * PixOrderCreateResp, delivered on the main thread.
         */
        @Path2("/api/v0/didipay/order")
        @ContentType(contentType = "application/json")
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        fun createOrder(@Body("") data: MutableMap<String, Any>, @Named("") dataBusiness: MutableMap<String, Any>,
                        @CallbackThread(value = ThreadType.MAIN) callback: ResponseCallback<PixOrderCreateResp>): Any

    }

}
