package com.didi.global.fintech.cashier.core.contract

import com.didi.global.fintech.cashier.ui.IGlobalCashierHeaderViewHolder

/** The page header's binder: the title, and the back button that goes to the presenter. */
interface IGlobalCashierHeaderViewBinder : IGlobalCashierBaseViewBinder<IGlobalCashierHeaderViewHolder> {

    fun updateTitle(title: String?)

    fun onBackClick()
}
