package com.didi.global.fintech.cashier.pix.contract

import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

/** The Pix confirm page's presenter: confirm, change the CPF, open a term or the bank's details. */
interface IGlobalCashierPixConfirmPresenter : IGlobalCashierPixCorePresenter {

    fun onBtnClick()

    fun onTermClick(url: String?)

    fun onChangeCpf()

    fun onDetailClick(data: PixBankData?)
}
