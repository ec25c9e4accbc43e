/*
 * Adapts RPC callbacks for cashier requests into two listener styles: a generic one that hands
 * over the response's data, and one for the 3DS details call that also passes along any 3DS error
 * the server sent. Both adapters treat failures the same way. A transport failure becomes
 * NET_ERROR, a nonzero errno becomes a CashierError built from the body, and a response with errno
 * 0 but no data becomes SERVER_UNKNOWN_ERR. Each outcome ends in exactly one call on the listener.
 */
package com.didi.global.fintech.cashier.network.callback

import android.util.Log
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.model.net.response.CashierBaseResponse
import com.didi.global.fintech.cashier.model.net.response.PaymentThreeDSDetailsResponse
import com.didi.global.fintech.cashier.model.net.response.ThreedsErrorModel
import com.didichuxing.foundation.rpc.RpcError
import com.didichuxing.foundation.rpc.RpcCallbacks.Callback
import com.didichuxing.foundation.rpc.RpcResponse
import com.google.gson.Gson
import java.io.IOException

/**
 * 范型<T> 此处意味着当前接口返回的模型数据
 */
inline fun <reified T> getBaseResponseCallback(callback: CashierNetCallback<T>): Callback<CashierBaseResponse<T>> {
    // The function is inline with a reified T so that T::class.java can be logged in onSuccess.
    // Each call site builds its own anonymous callback.
    return object : Callback<CashierBaseResponse<T>> {
        override fun onFailure(request: RpcError?, e: IOException?) {
            Log.i("CashierNet", "NET_ERROR: XXXXXXXXXXXXXXXXXXXXXXX2")
            Log.i("CashierNet", "NET_ERROR: ${request?.url}")
            e?.printStackTrace()
            // No response body exists on this path, so the URL and exception are only logged and
            // the listener gets the fixed NET_ERROR.
            callback.onFailure(CashierError.NET_ERROR)
        }

        override fun onSuccess(result: RpcResponse<CashierBaseResponse<T>>?) {
            Log.i("CashierNet", "onSuccess: ${result?.body()}")
            Log.i("CashierNet", "onSuccess: ${T::class.java}")
            // A null result, or any errno other than 0, goes to onFailure; a null result or body
            // is reported as SERVER_UNKNOWN_ERR.
            if (result == null || result.body()?.errno != 0) {
                val body = result?.body()
                if (body == null) {
                    callback.onFailure(CashierError.SERVER_UNKNOWN_ERR)
                    return
                }
                // A null errtitle or errmsg becomes an empty string, while failedDetail passes
                // through as is; for example, a body with errno 5, title "T" and errmsg null
                // yields CashierError(5, "T", "", failedDetail).
                callback.onFailure(
                    CashierError(
                        body.errno,
                        body.errtitle ?: "",
                        body.errmsg ?: "",
                        body.failedDetail,
                    )
                )

            } else {
                // errno is 0 here, yet data may still be null; that case is reported as a server
                // fault, so onSuccess never receives null.
                if (result.body()?.data != null) {
                    Log.i("CashierNet", "onSuccess: ${Gson().toJson(result.body()?.data)}")
                    callback.onSuccess(result.body()?.data!!)
                } else {
                    Log.i("CashierNet", "NET_ERROR: XXXXXXXXXXXXXXXXXXXXXXX1")
                    RuntimeException().printStackTrace()
                    callback.onFailure(CashierError.SERVER_UNKNOWN_ERR)
                }
            }
        }
    }
}

/**
 * This adapter is fixed to PaymentThreeDSDetailsResponse, and its failures carry a second argument
 * holding the 3DS error or null.
 */
fun getPaymentThreedsDetailsCallback(callback: ThreeDSErrorCallback): Callback<CashierBaseResponse<PaymentThreeDSDetailsResponse>> {
    return object : Callback<CashierBaseResponse<PaymentThreeDSDetailsResponse>> {
        override fun onFailure(request: RpcError?, e: IOException?) {
            Log.i("CashierNet", "NET_ERROR: XXXXXXXXXXXXXXXXXXXXXXX2")
            Log.i("CashierNet", "NET_ERROR: ${request?.url}")
            e?.printStackTrace()
            callback.onFailure(CashierError.NET_ERROR, null)
        }

        override fun onSuccess(result: RpcResponse<CashierBaseResponse<PaymentThreeDSDetailsResponse>>?) {
            if (result == null || result.body()?.errno != 0) {
                // A failed response may still carry data with threedsError; when it does, that
                // model is sent to the listener together with the error.
                val failedDetail = result?.body()?.data?.threedsError
                if (failedDetail != null) {
                    callback.onFailure(
                        CashierError(
                            result!!.body()!!.errno,
                            result.body()?.errtitle ?: "",
                            result.body()?.errmsg ?: "",
                        ), failedDetail
                    )
                } else {
                    val body = result?.body()
                    if (body == null) {
                        callback.onFailure(CashierError.SERVER_UNKNOWN_ERR, null)
                        return
                    }
                    // Without a 3DS error, the error is built from the body's errno, title and
                    // message only, with no failedDetail unlike the generic adapter, and the model
                    // argument is null.
                    callback.onFailure(
                        CashierError(
                            body.errno,
                            body.errtitle ?: "",
                            body.errmsg ?: "",
                        ), null
                    )
                }

            } else {
                if (result.body()?.data != null) {
                    Log.i("CashierNet", "onSuccess: ${Gson().toJson(result.body()?.data)}")
                    callback.onSuccess(result.body()?.data!!)
                } else {
                    Log.i("CashierNet", "NET_ERROR: XXXXXXXXXXXXXXXXXXXXXXX1")
                    RuntimeException().printStackTrace()
                    callback.onFailure(CashierError.SERVER_UNKNOWN_ERR, null)
                }
            }
        }
    }
}

/** Hears a cashier request's data, or its failure. */
interface CashierNetCallback<T> {
    /**
     * Receives only non-null data from a response whose errno is 0.
     */
    fun onSuccess(t: T)

    fun onFailure(error: CashierError)
}

/** Hears the Adyen 3DS details answer, or its failure with the 3DS error when the server sent one. */
interface ThreeDSErrorCallback {
    fun onSuccess(response: PaymentThreeDSDetailsResponse)

    /**
     * model is non-null only when a failed response held data.threedsError; network failures,
     * missing bodies and successful bodies without data all pass null.
     */
    fun onFailure(error: CashierError, model: ThreedsErrorModel?)
}
