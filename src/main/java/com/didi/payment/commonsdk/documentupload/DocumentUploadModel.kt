/*
 * Sends a list of file strings to the verification uploadFiles endpoint through an RPC service
 * built against the wallet base URL. uploadFilesInfo puts the list under "files", attaches the
 * common HTTP base parameters, and returns the parsed FilesInfo straight from the service call,
 * not through a callback.
 */
package com.didi.payment.commonsdk.documentupload

import android.content.Context

import app.net.config.WalletConfig2
import com.didi.payment.base.interceptor.RequestMonitorInterceptor
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory

import rpcannotation.ContentType
import rpcannotation.Body
import rpcannotation.Converter
import rpcannotation.Interceptor
import rpcannotation.Named
import rpcannotation.Path2
import rpcannotation.ResponseParser
import rpcannotation.Timeout

import java.util.HashMap
import java.util.LinkedHashMap

class DocumentUploadModel(private var mContext: Context?) {

    /**
     * Built once per model from the context and base URL. A null service makes uploadFilesInfo
     * return null.
     */
    private var mService: PenaltyRpcService? = RpcServiceFactory(mContext)
        .newRpcService(PenaltyRpcService::class.java, WalletConfig2.instance.getBaseUrl())

    fun uploadFilesInfo(files: List<String>): FilesInfo? {
        val paramsMap: MutableMap<String, Any?> = LinkedHashMap()
        paramsMap["files"] = files
        // The common parameters go in the @Body argument and the files map in the @Named argument
        // of uploadFiles.
        val commonParamsMap: HashMap<String, Any?> = getCommonParam(mContext)
        return mService?.uploadFiles(commonParamsMap, paramsMap)
    }

    /**
     * 初始化公共参数
     */
    private fun getCommonParam(context: Context?): HashMap<String, Any?> {
        return PayBaseParamUtil.getHttpBaseParams(context)
    }

    /**
     * Each call passes through RequestMonitorInterceptor, and the connect timeout is 30e3, which
     * is 30000.
     */
    @Interceptor(RequestMonitorInterceptor::class)
    @Timeout(connectTimeout = 30e3.toLong())
    interface PenaltyRpcService : RpcCallbacks {
        /**
         * The request is serialized as JSON with Gson, and the response is parsed with Gson into
         * FilesInfo.
         */
        @ContentType(contentType = "application/json")
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/verification/uploadFiles")
        @ResponseParser(GsonDeserializer::class)
        fun uploadFiles(
            @Body("") commonParams: Map<String, Any?>?,
            @Named("") params: MutableMap<String, Any?>?
        ): FilesInfo?
    }
}
