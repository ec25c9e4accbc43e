/*
 * Serializable month label paired with a nullable list of UnpaidInfo entries.
 */
package com.didi.payment.utilities.v2.resp

import java.io.Serializable

data class UnpaidBill(
    val month: String? = null,
    val boletoOrderInfoList: List<UnpaidInfo>? = null
):Serializable
