/*
 * Confirm row whose content puts the prefix before the value when editable; a null part prints as
 * "null".
 */
package com.didi.global.fintech.cashier.ui.viewholder

data class ConfirmItem(var title: String? = null, var value: String? = null, var prefix: String? = null, var editable: Boolean? = null) {
    fun getContent(): String? {
        return if (editable == true) "$prefix $value" else value
    }
}
