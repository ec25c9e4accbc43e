/*
 * Fetches account bank info from the wallet backend through an RPC service that is built once in
 * the constructor against WalletConfig2's base URL. getAccInfo sends the common HTTP base params
 * as the body of a GET request. The parsed AccInfoModel is delivered to the caller's callback on
 * the main thread.
 */
package com.didi.payment.wallet.global.wallet.view.activity.accInfo

import android.content.Context
import com.didi.payment.base.interceptor.RequestMonitorInterceptor
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory
import app.net.config.WalletConfig2
import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Converter
import rpcannotation.Get
import rpcannotation.Interceptor
import rpcannotation.Path
import rpcannotation.ResponseParser
import rpcannotation.Timeout
import java.util.HashMap

class AccInfo2NetModel(context: Context) {

    private var mService: AccInfoService? = null
    private var mContext: Context? = context
    init {
        // The service is created eagerly at construction, so each AccInfo2NetModel instance builds
        // its own.
        mService = RpcServiceFactory(context)
            .newRpcService(
                AccInfoService::class.java,
                WalletConfig2.instance.baseUrl
            )
    }

    //账户详情
    fun getAccInfo(callBack: RpcCallbacks.ResponseCallback<AccInfoModel>) {
        mService?.getAccInfo(
            commonParam = getCommonParam(mContext),
            callBack = callBack
        )
    }

    /**
     * Base params come from PayBaseParamUtil using the context stored at construction.
     */
    private fun getCommonParam(context: Context?): HashMap<String, Any?> {
        return PayBaseParamUtil.getHttpBaseParams(context)
    }

    /**
     * Connections time out after 30000 ms, and each request passes through
     * RequestMonitorInterceptor.
     */
    @Timeout(connectTimeout = 30000L)
    @Interceptor(RequestMonitorInterceptor::class)
    interface AccInfoService : RpcCallbacks {
        /**
         * Gson serializes the request and parses the response into AccInfoModel.
         */
        @Get
        @ResponseParser(GsonDeserializer::class)
        @Converter(GsonSerializer::class)
        @Path("/api/v0/account/bank/info")
        fun getAccInfo(
            @Body("") commonParam: HashMap<String, Any?>,
            @CallbackThread(ThreadType.MAIN) callBack: RpcCallbacks.ResponseCallback<AccInfoModel>
        ): Any?

    }

}
