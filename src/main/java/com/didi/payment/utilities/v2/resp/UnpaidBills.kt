/*
 * Serializable list of UnpaidBill groups; totalCount is stored separately, not computed from
 * bills.
 */
package com.didi.payment.utilities.v2.resp

import java.io.Serializable

data class UnpaidBills(
    val bills: List<UnpaidBill>? = null,
    var totalCount: Int? = null
):Serializable
