/*
 * Forwards the CPF drawer's validity result to the presenter's drawer, which enables or disables
 * its button.
 */
package com.didi.global.fintech.cashier.pix.presenter

internal class GlobalCashierPixBankPresenterOnBankClickShowDrawerClosure2(
        private val presenter: GlobalCashierPixBankPresenter) : (Boolean) -> Unit {
    override fun invoke(isValid: Boolean) {
        presenter.cpfInputDrawer.updateBtn(isValid)
    }

}
