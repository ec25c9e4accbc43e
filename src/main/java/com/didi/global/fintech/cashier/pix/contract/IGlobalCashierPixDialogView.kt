package com.didi.global.fintech.cashier.pix.contract

import android.view.ViewGroup

/** The Pix code dialog's panel: its paid and cancel buttons, shown as the state asks. */
interface IGlobalCashierPixDialogView {

    fun getView(): ViewGroup

    fun updateState(state: GlobalCashierPixState)

    fun setOnPaidClickListener(listener: () -> Unit)

    fun setOnCancelClickListener(listener: () -> Unit)

    fun visibility(visibility: Boolean)
}
