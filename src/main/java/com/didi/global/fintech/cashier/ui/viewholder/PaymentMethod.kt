/*
 * Nullable text fields for one payment method's icon, name, price and installment details.
 */
package com.didi.global.fintech.cashier.ui.viewholder

data class PaymentMethod (
    var icon : String? = null,
    var displayName :String? = null,
    var price:String? = null,
    var installmentName:String? = null,
    var installmentAmount:String? = null
)
