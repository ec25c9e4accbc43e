package com.didi.global.fintech.cashier.pix.contract

import androidx.fragment.app.FragmentManager

/**
 * The dialog that the Pix copy-code page shows while it checks the payment: the page hands it the
 * paid, cancel and stop actions, moves it between states and closes it.
 */
interface IGlobalCashierPixCopyController {

    fun onClick(paidClick: () -> Unit, cancelClick: () -> Unit, stopClick: () -> Unit)

    fun updateState(state: GlobalCashierPixState)

    fun show(fragmentManager: FragmentManager)

    fun finish()
}
