package com.didi.payment.wallet.global.exts

import android.content.Context
import android.content.Intent
import com.didi.drouter.router.RouterCallback
import com.didi.payment.wallet_ui.getCurActivity
import com.didi.payment.wallet_ui.loading.WalletLoadingDialog

/**
 * Helpers for the wallet's routes: the callback it passes when it starts a route, and a loading
 * dialog that a handler shows while it asks the server before it routes on.
 */
class RouterKtx {

    /**
     * The wallet's route callback. As an activity callback it has a routed page started for a
     * result (when started from an activity); subclasses that want the result override
     * [onActivityResult].
     */
    open class WalletRouterCallBack : RouterCallback.ActivityCallback() {
        override fun onActivityResult(resultCode: Int, intent: Intent?) {
        }
    }

    /** A loading dialog over the activity of the context (or the top activity). */
    class RouterLoading(context: Context?) {
        private val dialog: WalletLoadingDialog? = getCurActivity(context)?.let { WalletLoadingDialog.createTop(it) }

        fun showLoading() {
            dialog?.show()
        }

        fun dismissLoading() {
            if (dialog?.isShowing == true) dialog.dismiss()
        }
    }
}
