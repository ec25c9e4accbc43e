package com.didi.global.fintech.cashier.pix.contract

/**
 * The Pix code dialog's presenter: confirm copies the code and checks the payment, paid checks
 * it again, cancel leaves.
 */
interface IGlobalCashierPixPresenter : IGlobalCashierPixCorePresenter {

    fun onConfirm()

    fun onPaid()

    fun onCancel()
}
