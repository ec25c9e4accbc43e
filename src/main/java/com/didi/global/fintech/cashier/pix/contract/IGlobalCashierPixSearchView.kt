package com.didi.global.fintech.cashier.pix.contract

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierPayView
import com.didi.global.fintech.cashier.ui.IGlobalCashierHeaderViewHolder
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixSuggestViewHolder
import com.didi.global.fintech.cashier.ui.IGlobalCashierSearchViewHolder

/** The Pix bank search page: its header, its search bar and the banks that match. */
interface IGlobalCashierPixSearchView : IGlobalCashierPayView {

    fun headerView(): IGlobalCashierHeaderViewHolder

    fun searchView(): IGlobalCashierSearchViewHolder

    fun suggestView(): IGlobalCashierPixSuggestViewHolder
}
