package com.didi.global.fintech.cashier.pix.contract

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierPayView
import com.didi.global.fintech.cashier.ui.IGlobalCashierHeaderViewHolder
import com.didi.global.fintech.cashier.ui.IPixCopyCodeViewHolder

/** The Pix copy-code page: its header and the code with its copy button. */
interface IGlobalCashierPixCopyView : IGlobalCashierPayView {

    fun headerView(): IGlobalCashierHeaderViewHolder

    fun copyView(): IPixCopyCodeViewHolder
}
