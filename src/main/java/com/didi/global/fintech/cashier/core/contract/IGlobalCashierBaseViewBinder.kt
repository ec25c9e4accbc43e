package com.didi.global.fintech.cashier.core.contract

import com.didi.global.fintech.cashier.ui.IGlobalCashierBaseViewHolder

/** Binds a page part's data to its view holder. */
interface IGlobalCashierBaseViewBinder<VH : IGlobalCashierBaseViewHolder> {

    fun viewBind(viewHolder: VH?)

    fun setupView(data: Any?)
}
