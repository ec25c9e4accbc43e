package com.didi.global.fintech.cashier.pix.contract

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierPayView
import com.didi.global.fintech.cashier.ui.IGlobalCashierHeaderViewHolder
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixConfirmViewHolder

/** The Pix confirm page: its header and its confirm body. */
interface IGlobalCashierPixConfirmView : IGlobalCashierPayView {

    fun headerView(): IGlobalCashierHeaderViewHolder

    fun confirmView(): IGlobalCashierPixConfirmViewHolder
}
