/*
 * Serializable link item whose type is 1 without a url and 2 otherwise.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import java.io.Serializable

data class BankLinkItem(var text: String? = null, var url: String? = null) : Serializable {
    val type: Int
        get() = if (url.isNullOrEmpty()) 1 else 2 // 1 text; 2 url
}
