package com.didi.global.fintech.cashier.ui

import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

/** All Pix banks by group: a tip over the list, a scroll to a group, the rows and their taps. */
interface IGlobalCashierPixListViewHolder : IGlobalCashierBaseViewHolder {

    fun showTips(tips: String?)

    fun scrollTo(section: String)

    /** Shows the banks; returns the groups, in order. */
    fun updateItems(list: List<PixBankData>): List<String>

    fun clickListener(listener: PixBankClickListener)
}
