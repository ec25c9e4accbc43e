/*
 * Verifies the card by opening the cvv page through the router, passing the card, trade, order,
 * product, app, unique and session values as extras. It then reports back on the shared callback.
 * A non-OK result becomes a user-cancel ThreedsError carrying a localized title, detail and an
 * "Ok" button. An OK result stores the returned cvv in the result data and lets the chain
 * continue.
 */
package com.didi.global.fintech.cashier.base.common.verifyaction.handler

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity

import com.didi.drouter.router.RouterCallback
import com.didi.global.fintech.cashier.base.R
import com.didi.global.fintech.cashier.base.common.model.CVVCardInfo
import com.didi.global.fintech.cashier.base.common.verifyaction.IMultiVerifyCallback
import com.didi.global.fintech.cashier.base.common.verifyaction.MultiVerifyResultData
import com.didi.global.fintech.cashier.base.router.getPageRouter

import app.router.RouterFacade

import global.didi.pay.threeds.network.model.ThreedsError

/**
 * Only the activity, card info and out trade id are given positionally. The other ids default to
 * null and are forwarded to the page as they are.
 */
class CvvVerifyItemHandler(
    private val activity: FragmentActivity?,
    private val cvvCardInfo: CVVCardInfo?,
    private val outTradeId: String?,
    private val orderId: String? = null,
    private val productId: String? = null,
    private val appId: String? = null,
    private val uniqueId: String? = null,
    private val sessionId: String? = null,
) : MultiVerifyItemHandler {


    override fun process(resultData: MultiVerifyResultData, callback: IMultiVerifyCallback) {
        RouterFacade.getRouter(getPageRouter("cvv"))
            .putExtra("args_card_info", cvvCardInfo)
            .putExtra("args_out_trade_id", outTradeId)
            .putExtra("args_order_id", orderId)
            .putExtra("args_product_id", productId)
            .putExtra("args_app_id", appId)
            .putExtra("args_unique_id", uniqueId)
            .putExtra("session_id", sessionId)
            .start(activity,
                object : RouterCallback.ActivityCallback() {
                    override fun onActivityResult(resultCode: Int, intent: Intent?) {
                        // Any result code other than RESULT_OK, including the RESULT_CANCELED an
                        // activity returns by default when closed without setting a result, is
                        // treated as a cancel.
                        if (resultCode != Activity.RESULT_OK) {
                            // cvv page did not return a result
                            val errorInfo =
                                ThreedsError(ThreedsError.CVV_USER_CANCEL.errCode)
                            // With a null activity the title, detail and button text stay null,
                            // but the error is still sent to the callback.
                            errorInfo.errTitle =
                                activity?.getString(R.string.global_pay_cvv_error_incorrect)
                            errorInfo.errDetail =
                                activity?.getString(R.string.global_pay_cvv_incorrect_tips)

                            val errBtn = ThreedsError.ThreedsErrorBtn()
                            errBtn.type = "Ok"
                            errBtn.content =
                                activity?.getString(R.string.global_pay_hw_txt_cvv_dialog_ok);

                            errorInfo.errBtn = errBtn
                            callback.onMultiVerifyCvvCancel(errorInfo)
                            return
                        }
                        // A missing intent or missing extra yields an empty cvv rather than null,
                        // and the chain still continues.
                        val cvv = intent?.getStringExtra("cvv") ?: ""
                        resultData.cvv = cvv
                        callback.onMultiVerifyContinue()
                    }
                })
    }

    override fun getVerifyType(): String = "cvv"

    override fun onDestroy() {
        // ignore
    }

}
