package com.didi.payment.transfer.common

import com.didi.payment.base.ui.FinBaseActivity
import com.didi.payment.wallet_ui.loading.WalletLoadingDialog

/**
 * Base of the transfer module's pages: the module's service ([com.didi.payment.transfer.TransferService])
 * counts them as its own and shows or hides their page loading.
 */
open class BaseLoadingActivity : FinBaseActivity() {

    private var loading: WalletLoadingDialog? = null

    fun onShowPageLoadding() {
        if (isFinishing) return
        (loading ?: WalletLoadingDialog(this).also { loading = it }).show()
    }

    fun onDismissPageLoadding() {
        loading?.dismiss()
    }

    override fun onDestroy() {
        onDismissPageLoadding()
        super.onDestroy()
    }
}
