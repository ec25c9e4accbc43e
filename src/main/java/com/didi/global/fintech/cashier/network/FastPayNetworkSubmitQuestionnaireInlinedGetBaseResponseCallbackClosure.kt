/*
 * Maps the RPC result of the questionnaire submission onto the wrapped CashierNetCallback of
 * FastPaySubmitQuizResponse. It reports a server error code, missing data or a network failure as
 * a CashierError, and passes non-null data to onSuccess only when errno is 0. The branches are
 * checked in order, so a non-zero errno wins even when data is also present.
 */
package com.didi.global.fintech.cashier.network

import android.util.Log
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.model.net.response.CashierBaseResponse
import com.didi.global.fintech.cashier.model.net.response.fastpay.FastPaySubmitQuizResponse
import com.didi.global.fintech.cashier.network.callback.CashierNetCallback
import com.didichuxing.foundation.rpc.RpcError
import com.didichuxing.foundation.rpc.RpcResponse
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.google.gson.Gson
import java.io.IOException

class FastPayNetworkSubmitQuestionnaireInlinedGetBaseResponseCallbackClosure(
    private val callback: CashierNetCallback<FastPaySubmitQuizResponse>
) : RpcCallbacks.Callback<CashierBaseResponse<FastPaySubmitQuizResponse>> {

    override fun onSuccess(
        response: RpcResponse<CashierBaseResponse<FastPaySubmitQuizResponse>>?
    ) {

        Log.i("CashierDev", "onSuccess: ${response?.a()}")
        Log.i("CashierDev", "onSuccess: ${FastPaySubmitQuizResponse::class.java}")
        //  返回错误码，会有错误提示
        if (response == null || response.a() == null) {
            //  返回数据为空，按服务端未知错误处理
            callback.onFailure(CashierError.SERVER_UNKNOWN_ERR)
        } else if (response.a()?.errno != 0) {
            // The first branch has already ruled out a null response and a null a() result, so the
            // !! cannot fail here. For example, errno -1 with errmsg "x" and no title becomes
            // CashierError(-1, "", "x", failedDetail).
            callback.onFailure(
                CashierError(
                    response!!.a()!!.errno,
                    response.a()?.errtitle ?: "",
                    response.a()?.errmsg ?: "",
                    response.a()?.failedDetail
                )
            )
        } else if (response.a()?.data != null) {
            Log.i("CashierDev", "onSuccess: ${Gson().toJson(response.a()?.data)}")
            // Only errno 0 with non-null data gets here, which makes the trailing !! safe.
            callback.onSuccess(response.a()?.data!!)
        } else {
            //  返回数据为空，按服务端未知错误处理
            Log.i("CashierDev", "NET_ERROR: XXXXXXXXXXXXXXXXXXXXXXX1")
            RuntimeException().printStackTrace()
            // A zero errno with no data gives the same SERVER_UNKNOWN_ERR as an empty response, so
            // the caller cannot tell these two cases apart.
            callback.onFailure(CashierError.SERVER_UNKNOWN_ERR)
        }
    }

    override fun onFailure(request: RpcError?, e: IOException?) {
        Log.i("CashierDev", "NET_ERROR: XXXXXXXXXXXXXXXXXXXXXXX2")
        Log.i("CashierDev", "NET_ERROR: ${request?.url}")
        e?.printStackTrace()
        // The IOException is only printed. The caller receives NET_ERROR whatever the cause was.
        callback.onFailure(CashierError.NET_ERROR)    //  处理网络异常
    }
}
