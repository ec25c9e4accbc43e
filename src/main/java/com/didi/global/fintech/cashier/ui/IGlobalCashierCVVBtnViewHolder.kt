/*
 * Extends the pay button holder with a brand image given by URL.
 */
package com.didi.global.fintech.cashier.ui

interface IGlobalCashierCVVBtnViewHolder: IGlobalCashierPayBtnViewHolder {

    fun updateBrandInfo(imgUrl: String? = null)
}
