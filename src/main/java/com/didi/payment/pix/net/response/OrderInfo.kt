/*
 * Pairs a label with a status string; both are nullable and serializable.
 */
package com.didi.payment.pix.net.response

import java.io.Serializable

data class OrderInfo(
    val label: String? = null,
    val status: String? = null
):Serializable
