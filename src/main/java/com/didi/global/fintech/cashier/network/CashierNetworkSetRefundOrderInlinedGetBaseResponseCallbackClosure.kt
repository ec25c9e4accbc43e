/*
 * Adapts an RPC callback for a refund set-order call onto a CashierNetCallback, turning each
 * outcome into one call on the wrapped callback. onSuccess checks the value from result.a() in
 * order: missing, then nonzero errno, then missing data. onFailure maps any transport failure to
 * NET_ERROR.
 */
package com.didi.global.fintech.cashier.network

import android.util.Log

import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.model.net.response.CashierBaseResponse
import com.didi.global.fintech.cashier.model.net.response.RefundSetOrderResponse
import com.didi.global.fintech.cashier.network.callback.CashierNetCallback
import com.didichuxing.foundation.rpc.RpcError
import com.didichuxing.foundation.rpc.RpcResponse
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.google.gson.Gson

import java.io.IOException

class CashierNetworkSetRefundOrderInlinedGetBaseResponseCallbackClosure(
    private val callback: CashierNetCallback<RefundSetOrderResponse>

) : RpcCallbacks.Callback<CashierBaseResponse<RefundSetOrderResponse>> {
    override fun onSuccess(result: RpcResponse<CashierBaseResponse<RefundSetOrderResponse>>?) {
        Log.i("CashierDev", "onSuccess: ${result?.a()}")
        Log.i("CashierDev", "onSuccess: ${RefundSetOrderResponse::class.java}")
        // A null result and a null a() both land here, so a missing response is reported as
        // SERVER_UNKNOWN_ERR instead of throwing.
        if (result?.a() == null) {
            callback.onFailure(CashierError.SERVER_UNKNOWN_ERR)
        } else if (result.a()?.errno != 0) {
            // Any nonzero errno, for example 1001, is passed on with its title and message, which
            // become empty strings when null, and with failedDetail as it is.
            callback.onFailure(
                CashierError(
                    result!!.a()!!.errno,
                    result.a()?.errtitle ?: "",
                    result.a()?.errmsg ?: "",
                    result.a()?.failedDetail
                )
            )
        } else {
            // An errno of 0 is not enough: data must also be non-null, because the callback's
            // onSuccess takes a non-null value.
            if (result?.a()?.data != null) {
                Log.i("CashierDev", "onSuccess: ${Gson().toJson(result?.a()?.data)}")
                callback.onSuccess(result?.a()?.data!!)
            } else {
                Log.i("CashierDev", "NET_ERROR: XXXXXXXXXXXXXXXXXXXXXXX1")
                // The stack trace is printed without being thrown, so it only shows in the log.
                RuntimeException().printStackTrace()
                callback.onFailure(CashierError.SERVER_UNKNOWN_ERR)
            }
        }
    }

    override fun onFailure(request: RpcError?, e: IOException?) {
        Log.i("CashierDev", "NET_ERROR: XXXXXXXXXXXXXXXXXXXXXXX2")
        Log.i("CashierDev", "NET_ERROR: ${request?.url}")
        e?.printStackTrace()
        // Either argument may be null, and the callback still gets NET_ERROR.
        callback.onFailure(CashierError.NET_ERROR)
    }


}
