package com.didi.global.fintech.cashier.pix.contract

import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

/** The Pix bank details page's presenter: the bank to show, its terms and its button. */
interface IGlobalCashierPixDetailsPresenter : IGlobalCashierPixCorePresenter {

    fun updateBankData(data: PixBankData?)

    fun onBtnClick()

    fun onTermClick(url: String?)
}
