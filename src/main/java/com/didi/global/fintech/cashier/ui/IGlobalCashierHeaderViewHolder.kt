/*
 * Declares a header holder that takes a callback and an optional type.
 */
package com.didi.global.fintech.cashier.ui

interface IGlobalCashierHeaderViewHolder: IGlobalCashierBaseViewHolder {

    fun updateHeaderInfo(block: () -> Unit, type:String? = null)
}
