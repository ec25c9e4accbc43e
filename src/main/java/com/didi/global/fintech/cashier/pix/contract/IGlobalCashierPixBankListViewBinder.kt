package com.didi.global.fintech.cashier.pix.contract

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseViewBinder
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixListViewHolder

/** The binder of the bank list page's list of all banks: it scrolls to a group. */
interface IGlobalCashierPixBankListViewBinder : IGlobalCashierBaseViewBinder<IGlobalCashierPixListViewHolder> {

    fun scrollTo(dst: String)
}
