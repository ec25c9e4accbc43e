package com.didi.global.fintech.cashier.core.contract

/**
 * A cashier presenter that talks to the cashier server: its requests are named by [API] when one
 * fails, and [initNet] sets up the common parameters that every request carries.
 */
interface IGlobalCashierNetPresenter : IGlobalCashierBasePresenter {

    enum class API {
        PRE_PAY,
        PAY_STATUS,
        SUCCESS_INFO,
        REFUND_TO_BALANCE_WINDOW,
        SET_REFUND_TO_BALANCE,
    }

    fun initNet()
}
