package com.didi.global.fintech.cashier.pix.contract

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseViewBinder
import com.didi.global.fintech.cashier.ui.IPixCopyCodeViewHolder

/** The Pix code's binder: the code of the action, and what a tap on its copy button does. */
interface IGlobalCashierPixCopyCodeViewBinder : IGlobalCashierBaseViewBinder<IPixCopyCodeViewHolder> {

    fun copyListener(listener: () -> Unit)
}
