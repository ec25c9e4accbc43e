/*
 * A serializable row model for one refund method and its terms; isSelected reads a null selected
 * as false.
 */
package com.didi.global.fintech.cashier.ui.dialog

import java.io.Serializable

data class RefundMethodVo(
    var title: String? = null,
    var selected: Boolean? = null,
    var tags:List<String>? = null,
    var selectedType: String? = null,
    var display: String? = null,
    var termData: RefundTermData? = null
) : Serializable {

    val isSelected: Boolean
        get() = selected == true
}
