package com.didi.global.fintech.cashier.network

import android.content.Context
import com.didi.global.fintech.cashier.model.net.request.GetPayStatusRequest
import com.didi.global.fintech.cashier.model.net.request.GetSuccessInfoRequest
import com.didi.global.fintech.cashier.model.net.request.PrepayRequest
import com.didi.global.fintech.cashier.model.net.response.PayStatusResponse
import com.didi.global.fintech.cashier.model.net.response.PrepayResponse
import com.didi.global.fintech.cashier.model.net.response.SuccessInfoResponse
import com.didi.global.fintech.cashier.network.api.CashierApiRpcService
import com.didi.global.fintech.cashier.network.callback.CashierNetCallback
import com.didi.global.fintech.cashier.network.callback.getBaseResponseCallback
import com.didichuxing.foundation.rpc.RpcServiceFactory

/**
 * The cashier server's pay calls (prepay, pay status, success info), one instance per process, at
 * the address that the setting cashier_server_url names.
 */
class CashierNetwork private constructor(private val context: Context) {

    companion object : SingletonHolder<CashierNetwork, Context>(::CashierNetwork)

    private val service by lazy {
        RpcServiceFactory(context).newRpcService(CashierApiRpcService::class.java, CashierServerUrl.get(context))
    }

    fun prePay(request: PrepayRequest, callback: CashierNetCallback<PrepayResponse>) {
        service.prePay(request, getBaseResponseCallback(callback))
    }

    fun getPayStatus(request: GetPayStatusRequest, callback: CashierNetCallback<PayStatusResponse>) {
        service.getPayStatus(request, getBaseResponseCallback(callback))
    }

    fun getSuccessInfo(request: GetSuccessInfoRequest, callback: CashierNetCallback<SuccessInfoResponse>) {
        service.getSuccessInfo(request, getBaseResponseCallback(callback))
    }
}
