/*
 * Mutable, all-nullable holder for a merchant button's visibility, message, type and return URL.
 */
package com.didi.global.fintech.cashier.ui.viewholder

data class MerchantButtonData(
    var show: Boolean? = null,
    var message: String? = null,
    var type: String? = null,
    var return_url: String? = null
)
