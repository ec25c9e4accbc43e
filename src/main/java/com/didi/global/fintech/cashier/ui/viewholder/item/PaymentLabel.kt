/*
 * A serializable pair of nullable type and message strings; either may be unset.
 */
package com.didi.global.fintech.cashier.ui.viewholder.item

import java.io.Serializable

data class PaymentLabel(
    var type: String? = null,
    var message: String? = null
) : Serializable
