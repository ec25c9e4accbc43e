/*
 * Calls two face-verification endpoints and returns their parsed replies. Each helper starts from
 * the shared base HTTP parameters, adds its face fields, and passes the map to a service proxy
 * built once in init. That proxy sends the map as a Gson-serialized POST body and returns the
 * Gson-parsed reply directly.
 */
package com.didi.payment.base.anti.antiFace

import android.content.Context

import com.didi.payment.base.interceptor.RequestMonitorInterceptor
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory

import rpcannotation.Post
import rpcannotation.Body
import rpcannotation.Converter
import rpcannotation.Interceptor
import rpcannotation.Path2
import rpcannotation.ResponseParser
import rpcannotation.Timeout as RpcOptions

import app.net.config.WalletConfig2

class AntiNetModel(private var mContext: Context?) {

    private var mService: AntiRpcService? = null

    init {
        // The proxy is built from the annotations on AntiRpcService and the configured wallet base
        // URL, so the context must be ready at construction.
        mService = RpcServiceFactory(mContext).newRpcService(AntiRpcService::class.java, WalletConfig2.instance.baseUrl)
    }

    fun reqFaceInitInfo(faceType: Int, faceSource: Int, faceScene: Int): FaceInitResp? {
        // The !! throws NullPointerException if the base parameters come back null, before any
        // request is sent.
        val map = PayBaseParamUtil.getHttpBaseParams(mContext)!!
        map["face_type"] = faceType
        map["face_source"] = faceSource
        map["face_scene"] = faceScene

        // The safe call returns null instead of sending when no service was created.
        return mService?.reqFaceInfo(map)
    }

    fun reqFaceResult(sessionId: String, faceSource: Int, faceScene: Int): FaceResultResp? {
        val map = PayBaseParamUtil.getHttpBaseParams(mContext)!!
        map["session_id"] = sessionId
        map["face_source"] = faceSource
        map["face_scene"] = faceScene

        return mService?.reqFaceResult(map)
    }

    /**
     * The monitor interceptor and the 30000 ms connect timeout apply to both endpoints.
     */
    @Interceptor(RequestMonitorInterceptor::class)
    @RpcOptions(connectTimeout = 30000L)
    interface AntiRpcService : RpcCallbacks {
        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/identity/faceverity")
        @ResponseParser(GsonDeserializer::class)
        fun reqFaceInfo(@Body("") pramas: Map<String, Any>): FaceInitResp?

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/identity/faceverity/check")
        @ResponseParser(GsonDeserializer::class)
        fun reqFaceResult(@Body("") pramas: Map<String, Any>): FaceResultResp?
    }

}
