package com.didiglobal.unipay

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.jsbridge2.JsCallback
import app.router.RouterFacade
import org.json.JSONObject
import unipay.UniPayApi

/**
 * The unified pay component of this host (UniPayApi, through UniPayApiProxy): the wallet's pages by
 * their routes and the cashier through CashierManager. A page's cashier callback gets the cashier's
 * activity result code, or RESULT_CANCELED when the cashier did not open.
 */
class UniPayModule : UniPayApi {

    companion object {
        const val REQUEST_CODE_CASHIER = 0x3a1
        private const val WALLET_HOME = "99pay://one/nativeWallet"
        private const val BIND_CARD = "99pay://one/bind_card"

        private var pendingCashier: JsCallback? = null
    }

    override fun startWalletActivity(activity: Activity) {
        RouterFacade.getRouter(WALLET_HOME).start(activity)
    }

    override fun gotoCreditCardActivity(activity: Activity, sign: JSONObject?, jsCallback: JsCallback?) {
        val request = RouterFacade.getRouter(BIND_CARD)
        sign?.keys()?.forEach { key -> request.putExtra(key, sign.optString(key)) }
        request.start(activity)
    }

    override fun startUniPayActivity(activity: Activity, originDea: JSONObject?, jsCallback: JsCallback?) {
        pendingCashier = jsCallback
        CashierManager.instance.startCashier(activity, originDea ?: JSONObject(), REQUEST_CODE_CASHIER) { launched ->
            if (!launched && pendingCashier === jsCallback) {
                pendingCashier = null
                jsCallback?.callback(Activity.RESULT_CANCELED)
            }
        }
    }

    override fun initSDK(application: Application) {
        CashierManager.instance.initialize(application)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE_CASHIER) return
        val callback = pendingCashier ?: return
        pendingCashier = null
        callback.callback(resultCode)
    }
}
