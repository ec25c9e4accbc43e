/*
 * Wraps the penalty verification endpoints. init builds a PenaltyRpcService against
 * WalletConfig2's base URL. Each public method takes the shared HTTP base parameters from
 * PayBaseParamUtil, adds request fields and calls the matching service method. getHomePenaltyInfo
 * is asynchronous and answers through a callback on the main thread. The other three return their
 * parsed response directly, so they hold the calling thread until it arrives. If mService is null,
 * every method returns null or does nothing without sending anything.
 */
package com.didi.payment.wallet.global.wallet.penalty

import android.content.Context

import app.net.config.WalletConfig2

import com.didi.payment.base.interceptor.RequestMonitorInterceptor
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.commonsdk.documentupload.FilesInfo
import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.wallet.global.wallet.penalty.resp.DocumentPageInfo
import com.didi.payment.wallet.global.wallet.penalty.resp.HomePenaltyInfo
import com.didi.payment.wallet.global.wallet.penalty.resp.IncomePageInfoX
import com.didi.payment.wallet.global.wallet.penalty.resp.PenaltyInfo
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory

import rpcannotation.ContentType
import rpcannotation.Get
import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Converter
import rpcannotation.Interceptor
import rpcannotation.Named
import rpcannotation.Path2
import rpcannotation.ResponseParser
import rpcannotation.Timeout

class PenaltyPageModel(context: Context?) {
    private var mService: PenaltyRpcService? = null
    private var mContext: Context? = null

    init {
        mContext = context
        mService = RpcServiceFactory(mContext).newRpcService(
            PenaltyRpcService::class.java,
            WalletConfig2.instance.getBaseUrl()
        )
    }

    fun getHomePenaltyInfo(
        g: String?, e: String?,
        callback: RpcCallbacks.ResponseCallback<HomePenaltyInfo?>?
    ) {
        // The base map is cast to accept null values so that a null id can be stored. Here the ids
        // go into that same map rather than into a separate body map as in the other requests.
        @Suppress("UNCHECKED_CAST")
        val params = getCommonParam(mContext) as MutableMap<String, Any?>
        params["governanceId"] = g
        params["externalId"] = e
        mService?.getHomePenaltyInfo(params, callback)
    }

    fun getPenaltyInfo(
        g: String?,
        e: String?,
        type: Int,
    ): PenaltyInfo? {
        val params = getCommonParam(mContext)
        // A LinkedHashMap keeps the keys in the order they are added when the body is serialised.
        val bodyParams = LinkedHashMap<String, Any?>()
        bodyParams["governanceId"] = g
        bodyParams["externalId"] = e
        bodyParams["type"] = type
        return mService?.getPenaltyInfo(params, bodyParams)
    }

    fun uploadFilesInfo(
        files: List<String>
    ): FilesInfo? {
        val params = getCommonParam(mContext)
        val bodyParams = LinkedHashMap<String, Any?>()
        bodyParams["files"] = files
        return mService?.uploadFiles(params, bodyParams)
    }

    /**
     * @param g 案件ID
     * @param e 外部ID
     * @param incomeType 支持的接单类型 String
     */
    fun uploadPenaltyInfo(
        g: String?, e: String?,
        incomeType: String?,
        info: DocumentPageInfo?,
        isSubmit: Boolean = false
    ): WBaseResp? {
        val params = getCommonParam(mContext)
        val bodyParams = LinkedHashMap<String, Any?>()
        bodyParams["governanceId"] = g
        bodyParams["externalId"] = e
        // A null or empty incomeType sends incomePageInfo as null, while for example "x" becomes
        // IncomePageInfoX(incomeType = "x").
        bodyParams["incomePageInfo"] =
            if (incomeType.isNullOrEmpty().not()) IncomePageInfoX(incomeType = incomeType) else null
        bodyParams["documentPageInfo"] = info
        bodyParams["isSubmit"] = isSubmit
        return mService?.uploadPenaltyInfo(params, bodyParams)
    }

    private fun getCommonParam(context: Context?): HashMap<String, Any> {
        return PayBaseParamUtil.getHttpBaseParams(context)
    }

    /**
     * The connect timeout and RequestMonitorInterceptor set on the interface apply to every
     * request it declares.
     */
    @Timeout(
        connectTimeout = 30000
    )
    @Interceptor(value = [RequestMonitorInterceptor::class])
    interface PenaltyRpcService : RpcCallbacks {

        @Path2(value = "/api/v0/verification/getGovernanceInfo")
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @Get
        fun getHomePenaltyInfo(
            @Body("") params: Map<String, Any?>?,
            @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<HomePenaltyInfo?>?
        )

        /**
         * The remaining three methods share one shape: common params and a body map passed as
         * separate arguments, Gson in both directions, a JSON content type and a parsed response
         * returned to the caller.
         */
        @Path2(value = "/api/v0/verification/getPenaltyInfo")
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @ContentType(contentType = "application/json")
        fun getPenaltyInfo(
            @Body("") params: Map<String, Any?>?, @Named("") bodyParams: MutableMap<String, Any?>?
        ): PenaltyInfo?

        @Path2(value = "/api/v0/verification/uploadFiles")
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @ContentType(contentType = "application/json")
        fun uploadFiles(
            @Body("") params: Map<String, Any?>?, @Named("") bodyParams: MutableMap<String, Any?>?
        ): FilesInfo?

        @Path2(value = "/api/v0/verification/uploadPenaltyInfos")
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @ContentType(contentType = "application/json")
        fun uploadPenaltyInfo(
            @Body("") params: Map<String, Any?>?, @Named("") bodyParams: MutableMap<String, Any?>?
        ): WBaseResp?
    }
}
