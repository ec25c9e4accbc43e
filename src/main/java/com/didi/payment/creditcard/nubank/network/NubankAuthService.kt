package com.didi.payment.creditcard.nubank.network

import com.didi.payment.creditcard.nubank.bean.NubankRenderResp
import com.didi.payment.creditcard.nubank.bean.NubankVerifyResp
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.annotation.ThreadType
import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Converter
import rpcannotation.Path2
import rpcannotation.Post
import rpcannotation.ResponseParser

/** The NuBank sign-up's requests: the guide page's content, and the check of NuBank's answer. */
interface NubankAuthService : RpcCallbacks {

    @Post
    @Converter(com.didichuxing.foundation.gson.GsonSerializer::class)
    @Path2("/api/v0/card/nubank/render")
    @ResponseParser(GsonDeserializer::class)
    fun render(@Body("") params: Map<String, Any>,
               @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<NubankRenderResp>)

    @Post
    @Converter(com.didichuxing.foundation.gson.GsonSerializer::class)
    @Path2("/api/v0/card/nubank/verify")
    @ResponseParser(GsonDeserializer::class)
    fun verifyNubank(@Body("") params: Map<String, Any>,
                     @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<NubankVerifyResp>)
}
