/*
 * Builds an RPC service for the hub migration endpoints and wraps its three calls so that each one
 * starts from the shared base HTTP parameters. Each public method assembles parameter maps and
 * hands them, with the caller's callback, to the annotated MigrationService proxy. That proxy is
 * created once per MigrationModel against WalletConfig2.baseUrl. The interface annotations fix
 * Gson serialization, a 30-second connect timeout, a request-monitoring interceptor and
 * main-thread delivery for every callback.
 */
package com.didi.payment.wallet.global.hubMigration.resp

import android.content.Context
import app.net.config.WalletConfig2
import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.interceptor.RequestMonitorInterceptor
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.commonsdk.net.WBaseResp
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory
import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.ContentType
import rpcannotation.Converter
import rpcannotation.Interceptor
import rpcannotation.Named
import rpcannotation.Path2
import rpcannotation.Post
import rpcannotation.ResponseParser
import com.didichuxing.foundation.rpc.annotation.ThreadType
import rpcannotation.Timeout

class MigrationModel {
    private val context = ApplicationContextProvider.getContext()
    private val service = RpcServiceFactory(context).createRpcService(
        MigrationService::class.java,
        WalletConfig2.baseUrl,
    )


    /**
     * 迁移进展查询
     */

    fun getMigrationResult(source: String?,
        callBack: RpcCallbacks.ResponseCallback<MigrationResp>
    ) {
        // source is written into the common parameter map itself, so this request sends a single
        // body. When source is null the key is left out entirely.
        val params = getCommonParam(context)
        if (source!=null){
            params["source"] = source
        }
        service.getMigrationResult(params, callBack)
    }
    /**
     * 开户接口
     */

    fun openAccount(faceSessionId:String?=null,
                    signAgreements: List<Int>?=null,
        callBack: RpcCallbacks.ResponseCallback<WBaseResp>
    ) {
        val commonParams = getCommonParam(context)
        // Unlike source above, both keys are always put in the map even when their values are
        // null. The map goes to the service as a separate @Named argument alongside the common
        // body.
        val params = hashMapOf<String, Any?>(Pair("faceSessionId", faceSessionId),
            Pair("signAgreements", signAgreements)
        )
        service.openAccount(commonParams,params, callBack)
    }

    /**
     * 获取滴脸参数
     */
    fun getDiFaceParams(scene:String?=null,
                        callBack: RpcCallbacks.ResponseCallback<DiFaceParamsResp>
    ) {
        val commonParams = getCommonParam(context)
        // scene is always present as a key, even when null, and travels in the @Named map rather
        // than the common body.
        val params = hashMapOf<String, Any?>(Pair("scene", scene)
        )
        service.getDiFaceParams(commonParams,params, callBack)
    }

    /**
     * Callers write into the returned map (getMigrationResult adds source), so each call site
     * relies on getting a map it may mutate.
     */
    private fun getCommonParam(context: Context): HashMap<String, Any?> {
        return PayBaseParamUtil.getHttpBaseParams(context)
    }

    /**
     * These interface-level annotations apply to all three endpoints: every request passes
     * RequestMonitorInterceptor and gets a 30000 ms (30 s) connect timeout.
     */
    @Interceptor(*[RequestMonitorInterceptor::class])
    @Timeout(connectTimeout = 30000L)
    internal interface MigrationService : RpcCallbacks {

        @Path2("/api/v0/driver/hub/transfer/result")
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @Post
        fun getMigrationResult(
            @Body("") commonParams: HashMap<String, Any?>,
            @CallbackThread(ThreadType.MAIN) callBack: RpcCallbacks.ResponseCallback<MigrationResp>
        )

        @Path2("/api/v0/driver/account/transfer")
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @ContentType(contentType = "application/json")
        fun openAccount(
            @Body("") commonParams: HashMap<String, Any?>,
            @Named("") params: HashMap<String, Any?>,
            @CallbackThread(ThreadType.MAIN) callBack: RpcCallbacks.ResponseCallback<WBaseResp>
        )

        /**
         * 获取滴脸参数
         */
        @Path2("/api/v0/identity/face/session")
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @ContentType(contentType = "application/json")
        fun getDiFaceParams(
            @Body("") commonParams: HashMap<String, Any?>,
            @Named("") params: HashMap<String, Any?>,
            @CallbackThread(ThreadType.MAIN) callBack: RpcCallbacks.ResponseCallback<DiFaceParamsResp>
        )

    }

}
