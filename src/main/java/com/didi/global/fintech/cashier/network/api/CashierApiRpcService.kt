package com.didi.global.fintech.cashier.network.api

import com.didi.global.fintech.cashier.model.net.request.GetPayStatusRequest
import com.didi.global.fintech.cashier.model.net.request.GetSuccessInfoRequest
import com.didi.global.fintech.cashier.model.net.request.PrepayRequest
import com.didi.global.fintech.cashier.model.net.response.CashierBaseResponse
import com.didi.global.fintech.cashier.model.net.response.PayStatusResponse
import com.didi.global.fintech.cashier.model.net.response.PrepayResponse
import com.didi.global.fintech.cashier.model.net.response.SuccessInfoResponse
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.annotation.ThreadType
import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Converter
import rpcannotation.Path2
import rpcannotation.ResponseParser

/** The cashier server's pay calls; each sends its request as the body's "param". */
interface CashierApiRpcService : RpcCallbacks {

    @Converter(GsonSerializer::class)
    @ResponseParser(GsonDeserializer::class)
    @Path2("prepay")
    fun prePay(
        @Body("param") request: PrepayRequest,
        @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.Callback<CashierBaseResponse<PrepayResponse>>
    )

    @Converter(GsonSerializer::class)
    @ResponseParser(GsonDeserializer::class)
    @Path2("pay_status")
    fun getPayStatus(
        @Body("param") request: GetPayStatusRequest,
        @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.Callback<CashierBaseResponse<PayStatusResponse>>
    )

    @Converter(GsonSerializer::class)
    @ResponseParser(GsonDeserializer::class)
    @Path2("success_info")
    fun getSuccessInfo(
        @Body("param") request: GetSuccessInfoRequest,
        @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.Callback<CashierBaseResponse<SuccessInfoResponse>>
    )
}
