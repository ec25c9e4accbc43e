/*
 * Builds request parameters for a card-binding authorization flow and sends them through an RPC
 * service bound to the global host, while the sign-result query is handed to a CreditCardModel.
 * Every request map starts from the shared HTTP base params and then adds call-specific keys on
 * top. Results arrive only through the callbacks the caller passes in, and nothing is stored
 * between calls.
 */
package com.didi.payment.creditcard.nubank.network

import android.content.Context
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.creditcard.global.constant.GlobalServer
import com.didi.payment.creditcard.global.model.CreditCardModel
import com.didi.payment.creditcard.global.model.bean.PollResult
import com.didi.payment.creditcard.nubank.bean.NubankRenderResp
import com.didi.payment.creditcard.nubank.bean.NubankVerifyResp
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.google.gson.Gson

class NubankNetModel(val context: Context) {
    private val service: NubankAuthService = RpcServiceFactory(context).newRpcService(
        NubankAuthService::class.java, GlobalServer.GLOBAL_HOST
    )
    private val creditCardModel: CreditCardModel = CreditCardModel(context)

    fun getRenderInfo(
        sourceId: String, cardIndex: String?, fundingSource: String?,
        callback: RpcCallbacks.ResponseCallback<NubankRenderResp>
    ) {
        val params = mutableMapOf<String, Any>()
        // Base params go in first, so a call-specific key with the same name overwrites the base
        // value.
        params.putAll(getBaseParams())
        params["source_id"] = sourceId
        // Null or blank values are left out of the map rather than sent as empty strings.
        if (!cardIndex.isNullOrBlank()) {
            params["fromCardIndex"] = cardIndex
        }
        if (!fundingSource.isNullOrBlank()) {
            params["fundingSource"] = fundingSource
        }
        service.render(params, callback)
    }

    fun verifyNubanToken(
        code: String?, signNo: String?,
        callback: RpcCallbacks.ResponseCallback<NubankVerifyResp>
    ) {
        val params = mutableMapOf<String, Any>()
        params.putAll(getBaseParams())

        val pms = mutableMapOf<String, Any?>()
        pms["channelId"] = 229
        pms["code"] = code
        pms["signNo"] = signNo

        // The inner fields travel as one JSON string under "params", not as top-level fields.
        params["params"] = Gson().toJson(pms)
        service.verifyNubank(params, callback)
    }

    private fun getBaseParams(): Map<String, Any> {
        return PayBaseParamUtil.getHttpBaseParams(context)
    }

    fun pollingQueryResult(pollingTime: Int, cardIndex: String, callback: RpcCallbacks.Callback<PollResult>) {
        creditCardModel.querySignResult(229, cardIndex, pollingTime, callback)
    }
}
