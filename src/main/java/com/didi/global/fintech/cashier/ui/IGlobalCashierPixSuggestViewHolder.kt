package com.didi.global.fintech.cashier.ui

import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

/** The banks that match a Pix search (a placeholder row when none does). */
interface IGlobalCashierPixSuggestViewHolder : IGlobalCashierBaseViewHolder {

    fun updateItems(list: List<PixBankData>)

    fun clickListener(listener: PixBankClickListener)
}
