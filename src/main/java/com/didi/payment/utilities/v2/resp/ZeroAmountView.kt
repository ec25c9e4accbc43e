/*
 * Holds nullable title texts and integer minimum and maximum bill amount limits with their labels;
 * Serializable.
 */
package com.didi.payment.utilities.v2.resp

import java.io.Serializable

data class ZeroAmountView(
    var title: String? = null,
    var subTitle: String? = null,
    var minBillAmountLimit: Int? = null,
    var maxBillAmountLimit: Int? = null,
    var minAmountText: String? = null,
    var maxAmountText: String? = null,

    ) : Serializable
