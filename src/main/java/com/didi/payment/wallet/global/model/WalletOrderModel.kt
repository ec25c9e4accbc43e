/*
 * Cancels a scheduled payment order by posting a parameter map to the wallet backend.
 * cancelSchedulePaymentOrder starts from the common HTTP base parameters, adds the order id, the
 * product line and an optional password token, and passes the map and the caller's callback to the
 * OrderService proxy. OrderService declares the POST to the schedule-order cancel path, and the
 * result reaches the callback on the main thread as a BaseResponse wrapping a nullable
 * CancelScheduleOrderVo. The context and service are set up once per model instance and shared by
 * every call.
 */
package com.didi.payment.wallet.global.model

import android.content.Context
import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.interceptor.RequestMonitorInterceptor
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.wallet.global.model.resp.BaseResponse
import com.didi.payment.wallet.global.model.resp.CancelScheduleOrderVo
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didichuxing.foundation.rpc.annotation.ThreadType
import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Converter
import rpcannotation.Interceptor
import rpcannotation.Path
import rpcannotation.ResponseParser
import rpcannotation.Timeout
import rpcannotation.Post
import app.net.config.WalletConfig2
import java.util.HashMap

class WalletOrderModel {
    private val context = ApplicationContextProvider.getContext()
    private val service = RpcServiceFactory(context).d(
        OrderService::class.java,
        WalletConfig2.instance.baseUrl
    )

    /**
     * orderId and productLine are written after the common parameters, so they replace any keys of
     * the same name already in the map.
     */
    fun cancelSchedulePaymentOrder(productLine: Int, orderId: String, passwordToken: String? = null, callBack: RpcCallbacks.ResponseCallback<BaseResponse<CancelScheduleOrderVo?>?>) {
        val param = getCommonParam(context)
        param["orderId"] = orderId
        param["productLine"] = productLine
        // A null or whitespace-only token leaves the passwordToken key out of the request body
        // entirely.
        if (!passwordToken.isNullOrBlank()) {
            param["passwordToken"] = passwordToken
        }

        service.cancelSchedulePaymentOrder(param, callBack)
    }

    private fun getCommonParam(context: Context): HashMap<String, Any> {
        return PayBaseParamUtil.getHttpBaseParams(context)
    }

    /**
     * Every call through this interface goes through RequestMonitorInterceptor and has a connect
     * timeout of 30000 ms.
     */
    @Interceptor(RequestMonitorInterceptor::class)
    @Timeout(connectTimeout = 30000)
    interface OrderService : RpcCallbacks {
        /**
         * The parameter map is posted as the body, parsed with Gson and GsonDeserializer.
         */
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @Post
        @Path("/api/v0/didipay/scheduleOrder/cancel")
        fun cancelSchedulePaymentOrder(@Body("") params: HashMap<String, Any>,@CallbackThread(ThreadType.MAIN) callBack: RpcCallbacks.ResponseCallback<BaseResponse<CancelScheduleOrderVo?>?>)
    }
}
