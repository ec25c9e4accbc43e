/*
 * Holds one row of extra info, a left-side message plus an amount; legal() requires the message.
 */
package com.didi.global.fintech.cashier.ui.dialog

import java.io.Serializable

data class AdditionalInfoItem(
    var leftMessage: String? = null,
    var amount: String? = null
) : Serializable {

    /**
     * left message should not null
     */
    fun legal(): Boolean {
        return leftMessage.isNullOrEmpty().not()
    }
}
