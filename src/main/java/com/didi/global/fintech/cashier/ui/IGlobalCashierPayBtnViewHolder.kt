/*
 * Declares a pay button holder: an enabled flag and a required click callback, plus optional
 * image, text and market info.
 */
package com.didi.global.fintech.cashier.ui

import com.didi.global.fintech.cashier.model.net.response.PayButtonMarketInfo

interface IGlobalCashierPayBtnViewHolder:IGlobalCashierBaseViewHolder {

    fun updateBtn(isEnableBtn:Boolean,imgUrl:String? = null,text:String? = null,btnInfo:PayButtonMarketInfo? = null,callback:()->Unit)
}
