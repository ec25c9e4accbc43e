package com.didi.global.fintech.cashier.pix.contract

/**
 * The Pix copy-code page's presenter: copy the code (then check the payment), and the dialog's
 * paid, cancel and stop.
 */
interface IGlobalCashierPixCopyPresenter : IGlobalCashierPixCorePresenter {

    fun onCopy()

    fun onPaid()

    fun onCancel()

    fun onStop()
}
