package com.didi.payment.base.mvp

import com.didi.payment.base.ui.FinBaseActivity
import com.didi.payment.wallet_ui.loading.WalletLoadingDialog

/**
 * Base of the payment pages built as view and presenter: the page's one blocking loading dialog.
 */
open class BaseActivity : FinBaseActivity() {

    private var loadingDialog: WalletLoadingDialog? = null

    override fun showLoading() {
        if (isFinishing || loadingDialog?.isShowing == true) return
        loadingDialog = WalletLoadingDialog(this).apply { show() }
    }

    override fun hideLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null
    }
}
