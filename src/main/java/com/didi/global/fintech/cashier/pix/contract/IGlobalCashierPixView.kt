package com.didi.global.fintech.cashier.pix.contract

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseView

/**
 * The Pix code dialog's code panel: the code, and its confirm (copy), paid and cancel buttons,
 * shown as the state asks. [Type] is the form that the dialog takes.
 */
interface IGlobalCashierPixView : IGlobalCashierBaseView {

    enum class Type {
        Normal,
    }

    fun updatePixCode(pixCode: String?)

    fun updateState(state: GlobalCashierPixState)

    fun setOnConfirmClickListener(listener: () -> Unit)

    fun setOnPaidClickListener(listener: () -> Unit)

    fun setOnCancelClickListener(listener: () -> Unit)

    fun visibility(visibility: Boolean)
}
