package com.didi.global.fintech.cashier.pix.contract

/** A Pix code dialog's view; [Type] is the form that the dialog takes. */
interface IGlobalCashierPixView {

    enum class Type {
        Normal,
    }
}
