/*
 * Declares a main button holder; enabled, visibility, text and click handler update together.
 */
package com.didi.global.fintech.cashier.ui

interface IFastPayMainBtnViewHolder:IGlobalCashierBaseViewHolder {

    fun updateBtn(isEnable:Boolean = true,isVisible:Boolean = true, text:String? = null, block:(()->Unit)? = null)
}
