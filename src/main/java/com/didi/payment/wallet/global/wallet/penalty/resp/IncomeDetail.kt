/*
 * Pairs a display string with a type string for one income entry; both are nullable.
 */
package com.didi.payment.wallet.global.wallet.penalty.resp

import java.io.Serializable

data class IncomeDetail(
    var display: String? = null,

    var type: String? = null
) : Serializable
