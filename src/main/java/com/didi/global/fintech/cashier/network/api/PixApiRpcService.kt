package com.didi.global.fintech.cashier.network.api

import com.didi.global.fintech.cashier.model.net.request.pix.PixOpenBankOrgDetailsRequest
import com.didi.global.fintech.cashier.model.net.request.pix.PixOpenBankSaveUrl
import com.didi.global.fintech.cashier.model.net.request.pix.PixOpenBanksRequest
import com.didi.global.fintech.cashier.model.net.response.CashierBaseResponse
import com.didi.global.fintech.cashier.model.net.response.pix.PixOpenBankOrgDetailsResponse
import com.didi.global.fintech.cashier.model.net.response.pix.PixOpenBanksResponse
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.annotation.ThreadType
import org.json.JSONObject
import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Converter
import rpcannotation.Path2
import rpcannotation.ResponseParser

/** The cashier server's Pix open-banking calls; each sends its request as the body's "param". */
interface PixApiRpcService : RpcCallbacks {

    @Converter(GsonSerializer::class)
    @ResponseParser(GsonDeserializer::class)
    @Path2("pix/openbanking/org_details")
    fun getPixOpenBankOrgDetails(
        @Body("param") request: PixOpenBankOrgDetailsRequest,
        @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.Callback<CashierBaseResponse<PixOpenBankOrgDetailsResponse>>
    )

    @Converter(GsonSerializer::class)
    @ResponseParser(GsonDeserializer::class)
    @Path2("pix/openbanking/banks")
    fun getPixOpenBanks(
        @Body("param") request: PixOpenBanksRequest,
        @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.Callback<CashierBaseResponse<PixOpenBanksResponse>>
    )

    @Converter(GsonSerializer::class)
    @ResponseParser(GsonDeserializer::class)
    @Path2("pix/openbanking/save_url")
    fun pixSaveUrl(
        @Body("param") request: PixOpenBankSaveUrl,
        @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.Callback<CashierBaseResponse<JSONObject>>
    )
}
