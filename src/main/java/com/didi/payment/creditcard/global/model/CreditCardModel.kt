package com.didi.payment.creditcard.global.model

import android.content.Context
import com.didi.payment.base.net.WNetCallBack
import com.didi.payment.commonsdk.net.WNetModel
import com.didi.payment.creditcard.global.model.bean.PollResult
import com.didi.payment.creditcard.global.model.bean.SignResult
import com.didi.payment.creditcard.registersign.model.RegisterSignListResp
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.annotation.ThreadType
import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Converter
import rpcannotation.Path2
import rpcannotation.Post
import rpcannotation.ResponseParser
import java.io.IOException

/** The card module's requests to the wallet server. */
class CreditCardModel(context: Context) :
    WNetModel<CreditCardModel.CardRpcService>(context, CardRpcService::class.java) {

    /** The payment channels that the driver can sign up for. */
    fun queryPaymentMethodList(callback: WNetCallBack<RegisterSignListResp>) {
        callback.onStart()
        service.queryPaymentMethodList(getCommonParam(context), answer(callback))
    }

    /** Signs a card or an account of a channel with [params] (the channel, the source, the verification). */
    fun signCard(params: Map<String, Any>, callback: RpcCallbacks.Callback<SignResult>) {
        service.signCard(getCommonParam(context).apply { putAll(params) }, callback)
    }

    /** Asks whether the signing of [cardIndex] in [channelId] is done ([pollingTime] is the attempt). */
    fun querySignResult(channelId: Int, cardIndex: String, pollingTime: Int, callback: RpcCallbacks.Callback<PollResult>) {
        val params = getCommonParam(context)
        params["channel_id"] = channelId
        params["card_index"] = cardIndex
        params["polling_times"] = pollingTime
        service.querySignResult(params, callback)
    }

    private fun <T> answer(callback: WNetCallBack<T>) = object : RpcCallbacks.ResponseCallback<T> {
        override fun onSuccess(response: T) {
            callback.onSuccess(response)
            callback.onComplete()
        }

        override fun onFailure(e: IOException?) {
            callback.onFailure(e)
            callback.onComplete()
        }
    }

    interface CardRpcService : RpcCallbacks {
        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/card/register/channels")
        @ResponseParser(GsonDeserializer::class)
        fun queryPaymentMethodList(@Body("") params: Map<String, Any>,
                                   @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<RegisterSignListResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/card/sign")
        @ResponseParser(GsonDeserializer::class)
        fun signCard(@Body("") params: Map<String, Any>,
                     @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.Callback<SignResult>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/card/sign/result")
        @ResponseParser(GsonDeserializer::class)
        fun querySignResult(@Body("") params: Map<String, Any>,
                            @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.Callback<PollResult>)
    }
}
