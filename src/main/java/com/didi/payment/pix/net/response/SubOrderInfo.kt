/*
 * Serializable key–value pair of optional strings, both null by default.
 */
package com.didi.payment.pix.net.response

import java.io.Serializable

data class SubOrderInfo(
	val key: String? = null,
	val value: String? = null
) : Serializable
