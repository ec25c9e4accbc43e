/*
 * Reports cashier request errors as a tracking event. onCollect checks the error number in
 * extraParams, then, on a lazily created single-thread executor, gathers the request path,
 * response status and trace id. It adds order and product fields read from CashierOmegaSDK and
 * sends them through that object's trackEvent. The business line is derived from the same object's
 * product id and cashier type.
 */
package com.didi.global.fintech.cashier.base.ut

import android.net.Uri
import com.didichuxing.foundation.rpc.RpcError
import com.didichuxing.foundation.rpc.RpcResponse
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object CashierErrCollectUt {
    /**
     * Business line label sent with each event; getName gives the lowercase value written to
     * business_line.
     */
    enum class BusinessLine {
        Wallet,
        Rides,
        Food,
        CashLoan,
        ;
        fun getName(): String {
            return when (this) {
                Wallet -> "wallet"
                Rides -> "rides"
                Food -> "food"
                CashLoan -> "cash_loan"
            }
        }

        fun support(): Boolean {
            return true
        }
    }


    /**
     * One background thread, so reports run off the caller's thread and in the order they were
     * submitted.
     */
    private val singleThreadExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    /**
     * The two listed product ids take priority over cashier type. Otherwise type_pre_auth and
     * type_refund_to_balance give Rides, type_soda gives Food, and every other type, unknown ones
     * included, gives Wallet.
     */
    private fun CashierOmegaSDK.businessLine() = when {
        productId == "6000259" || productId == "6000230" -> {
            BusinessLine.CashLoan
        }
        else -> {
            when (cashierType) {
                "type_pre_auth" -> {
                    BusinessLine.Rides
                }
                "type_soda" -> {
                    BusinessLine.Food
                }
                "type_default" -> {
                    BusinessLine.Wallet
                }
                "type_schedule_pay" -> {
                    BusinessLine.Wallet
                }

                "type_refund_to_balance" -> BusinessLine.Rides

                "type_fast_pay" -> BusinessLine.Wallet

                else -> BusinessLine.Wallet
            }
        }
    }

    fun onCollect( err: RpcError?, response: RpcResponse<*>? = null, extraParams:  Map<String, String?>? = null) {
        // Only errNo values that are present, non-empty and not "0" are reported; e.g. "0" is
        // dropped and "1001" is submitted.
        if (extraParams?.get("errNo") != null && extraParams["errNo"] != "" && extraParams["errNo"] != "0" ) {
            singleThreadExecutor.submit {
                val params = mutableMapOf<String, Any?>()
                // A parse failure or a null url leaves path null, so from_api falls back to the
                // formSdk entry or to an empty string.
                val path = try {
                    Uri.parse(err?.url)?.path
                } catch(e: Exception) {
                    null
                }

                // Takes the value of the first header whose name matches the request-id header; a
                // missing header gives an empty trace_id.
                val traceId: String? = response?.headers?.firstOrNull {
                     it[0] == "didi-header-rid"
                }?.get(1)


                with(CashierOmegaSDK) {
                    //业务线
                    params["business_line"] = businessLine().getName()

                    params["error_code"] = if (extraParams?.get("errNo") == null) "" else extraParams["errNo"]

                    params["error_msg"] = if (extraParams?.get("errMsg") == null) "" else extraParams["errMsg"]

                    params["from_api"] = if (path == null) extraParams?.get("formSdk") ?: "" else path

                    params["return_code"] = if (response == null) "" else response.status

                    params["trace_id"] = if (traceId == null) "" else traceId

                    params["out_trade_id"] = if (outTradeId == null) "" else outTradeId

                    params["order_id"] = if (orderId == null) "" else orderId

                    params["product_id"] = if (productId == null) "" else productId
                    trackEvent("tech_payment_error_code_collection", params)
                }
            }
        }
    }
}
