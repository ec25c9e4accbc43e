package com.didi.global.fintech.cashier.pix.contract

import android.view.View

/** The Pix code dialog's loading panel, shown while the payment is checked. */
interface IGlobalCashierPixLoadingView {

    fun getView(): View?

    fun updateState(state: GlobalCashierPixState)

    fun visibility(visibility: Boolean)
}
