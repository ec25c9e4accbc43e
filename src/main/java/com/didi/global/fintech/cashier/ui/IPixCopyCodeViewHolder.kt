/*
 * Declares a Pix copy-code view with price, code, time and info setters.
 */
package com.didi.global.fintech.cashier.ui

interface IPixCopyCodeViewHolder : IGlobalCashierBaseViewHolder {


    fun updatePrice(priceShow: String?,preLabel:String? = null)

    fun updatePix(pix: String?)

    fun updateTime(time: String?)

    fun updateInfo(info: String?)

    /**
     * The click listener defaults to null when omitted.
     */
    fun onClick(listener: Function0<Unit>? = null)
}
