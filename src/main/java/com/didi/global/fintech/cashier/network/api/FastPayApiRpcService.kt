package com.didi.global.fintech.cashier.network.api

import com.didi.global.fintech.cashier.model.net.request.FastPaySetStatusRequest
import com.didi.global.fintech.cashier.model.net.request.FastPaySubmitQuizRequest
import com.didi.global.fintech.cashier.model.net.response.CashierBaseResponse
import com.didi.global.fintech.cashier.model.net.response.fastpay.FastPayOrderResponse
import com.didi.global.fintech.cashier.model.net.response.fastpay.FastPayStatusResponse
import com.didi.global.fintech.cashier.model.net.response.fastpay.FastPaySubmitQuizResponse
import com.didi.global.fintech.cashier.user.model.FastPayParam
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.annotation.ThreadType
import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Converter
import rpcannotation.Path2
import rpcannotation.ResponseParser

/** The cashier server's fast pay calls; each sends its request as the body's "param". */
interface FastPayApiRpcService : RpcCallbacks {

    @Converter(GsonSerializer::class)
    @ResponseParser(GsonDeserializer::class)
    @Path2("fastpay/pay_order")
    fun getPayOrder(
        @Body("param") request: FastPayParam,
        @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.Callback<CashierBaseResponse<FastPayOrderResponse>>
    )

    @Converter(GsonSerializer::class)
    @ResponseParser(GsonDeserializer::class)
    @Path2("fastpay/set_status")
    fun setFastPayStatus(
        @Body("param") request: FastPaySetStatusRequest,
        @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.Callback<CashierBaseResponse<FastPayStatusResponse>>
    )

    @Converter(GsonSerializer::class)
    @ResponseParser(GsonDeserializer::class)
    @Path2("fastpay/submit_questionnaire")
    fun submitQuestionnaire(
        @Body("param") request: FastPaySubmitQuizRequest,
        @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.Callback<CashierBaseResponse<FastPaySubmitQuizResponse>>
    )
}
