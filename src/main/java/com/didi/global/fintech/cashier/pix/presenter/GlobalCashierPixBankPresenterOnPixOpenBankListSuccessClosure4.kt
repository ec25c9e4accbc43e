/*
 * Turns a click on a bank-list item, with its bank data and list position, into a call to the
 * presenter's onBankClick.
 */
package com.didi.global.fintech.cashier.pix.presenter

import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

internal class GlobalCashierPixBankPresenterOnPixOpenBankListSuccessClosure4(
        private val presenter: GlobalCashierPixBankPresenter) : (PixBankData?, Int) -> Unit {
    override fun invoke(data: PixBankData?, position: Int) {
        presenter.onBankClick(data, position)
    }

}
