package com.didi.global.fintech.cashier.pix.contract

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseViewBinder
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixConfirmViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

/** Fills the Pix confirm body: the bank, the CPF shown, and the rest from the confirm action. */
interface IGlobalCashierPixBankConfirmViewBinder : IGlobalCashierBaseViewBinder<IGlobalCashierPixConfirmViewHolder> {

    fun initBankInfo(result: PixBankData?)

    fun updateCpf(cpf: String)
}
