/*
 * Declares the Pix confirmation view. Content setters fill confirm items, button text and info,
 * bank data, term links and CPF. Separate setters register click listeners, and each setter
 * accepts null.
 */
package com.didi.global.fintech.cashier.ui

import com.didi.global.fintech.cashier.ui.viewholder.BankLinkItem
import com.didi.global.fintech.cashier.ui.viewholder.ConfirmItem
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

interface IGlobalCashierPixConfirmViewHolder : IGlobalCashierBaseViewHolder {

    fun updateItem(list: MutableList<ConfirmItem>?)

    fun updateBtn(text: String?,info: String?)

    fun updateBankInfo(pixBankData: PixBankData?)

    fun updateTerm(list: MutableList<BankLinkItem>?,term:String? = null)

    fun updateCpf(cpf: String)

    fun setOnCpfChangeClick(listener: Function0<Unit>?)

    fun setOnBtnClick(listener: Function0<Unit>?)

    /**
     * The detail listener receives the bank data, which may be null.
     */
    fun setOnDetailClick(listener: Function1<PixBankData?, Unit>?)

    fun setOnTermClick(listener: Function1<String?, Unit>?)

}
