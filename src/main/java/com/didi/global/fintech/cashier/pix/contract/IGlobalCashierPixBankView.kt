package com.didi.global.fintech.cashier.pix.contract

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierPayView
import com.didi.global.fintech.cashier.ui.IGlobalCashierHeaderViewHolder
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixGridViewHolder
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixListViewHolder
import com.didi.global.fintech.cashier.ui.IGlobalCashierSearchViewHolder

/**
 * The Pix bank list page: its header, its search bar, the often used banks (grid), all banks by
 * group (list) with an index of the groups, and its collapsing top bar.
 */
interface IGlobalCashierPixBankView : IGlobalCashierPayView {

    fun headerView(): IGlobalCashierHeaderViewHolder

    fun searchView(): IGlobalCashierSearchViewHolder

    fun gridView(): IGlobalCashierPixGridViewHolder

    fun listView(): IGlobalCashierPixListViewHolder

    /** The groups that the index shows. */
    fun updateIndex(list: MutableList<String>?)

    /** Collapses the top bar. */
    fun clopps()
}
