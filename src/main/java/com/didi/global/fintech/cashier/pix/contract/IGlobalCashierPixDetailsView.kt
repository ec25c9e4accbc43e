package com.didi.global.fintech.cashier.pix.contract

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierPayView
import com.didi.global.fintech.cashier.ui.IGlobalCashierHeaderViewHolder
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixDetailsViewHolder

/** The Pix bank details page: its header and its details body. */
interface IGlobalCashierPixDetailsView : IGlobalCashierPayView {

    fun headerView(): IGlobalCashierHeaderViewHolder

    fun detailsView(): IGlobalCashierPixDetailsViewHolder
}
