/*
 * Wraps an optional list of SubOrderInfo pairs, null by default.
 */
package com.didi.payment.pix.net.response

import java.io.Serializable

data class SubOrderSection(
	val itemList: List<SubOrderInfo>? = null
) : Serializable
