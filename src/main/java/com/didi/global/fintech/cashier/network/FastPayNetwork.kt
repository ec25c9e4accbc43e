package com.didi.global.fintech.cashier.network

import android.content.Context
import com.didi.global.fintech.cashier.model.net.request.FastPaySetStatusRequest
import com.didi.global.fintech.cashier.model.net.request.FastPaySubmitQuizRequest
import com.didi.global.fintech.cashier.model.net.response.fastpay.FastPayOrderResponse
import com.didi.global.fintech.cashier.model.net.response.fastpay.FastPayStatusResponse
import com.didi.global.fintech.cashier.model.net.response.fastpay.FastPaySubmitQuizResponse
import com.didi.global.fintech.cashier.network.api.FastPayApiRpcService
import com.didi.global.fintech.cashier.network.callback.CashierNetCallback
import com.didi.global.fintech.cashier.network.callback.getBaseResponseCallback
import com.didi.global.fintech.cashier.user.model.FastPayParam
import com.didichuxing.foundation.rpc.RpcServiceFactory

/**
 * The cashier server's fast pay calls (its setting, its change, the questionnaire when it is turned
 * off), one instance per process, at the address that the setting cashier_server_url names.
 */
class FastPayNetwork private constructor(private val context: Context) {

    companion object : SingletonHolder<FastPayNetwork, Context>(::FastPayNetwork)

    private val service by lazy {
        RpcServiceFactory(context).newRpcService(FastPayApiRpcService::class.java, CashierServerUrl.get(context))
    }

    fun getPayOrder(param: FastPayParam, callback: CashierNetCallback<FastPayOrderResponse>) {
        service.getPayOrder(param, getBaseResponseCallback(callback))
    }

    fun setFastPayStatus(request: FastPaySetStatusRequest, callback: CashierNetCallback<FastPayStatusResponse>) {
        service.setFastPayStatus(request, getBaseResponseCallback(callback))
    }

    fun submitQuestionnaire(request: FastPaySubmitQuizRequest, callback: CashierNetCallback<FastPaySubmitQuizResponse>) {
        service.submitQuestionnaire(request, getBaseResponseCallback(callback))
    }
}
