package com.didi.global.fintech.cashier.ui

/**
 * The cashier's loading ring: how far the wait has come (of 100) and the text in its middle.
 */
interface IGlobalCashierLoadingCircleViewHolder : IGlobalCashierBaseViewHolder {

    fun updatePercent(percent: Double, content: String)
}
