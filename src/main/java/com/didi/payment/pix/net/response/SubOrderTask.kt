/*
 * Serializable record of one sub-order task: display labels, order id, flags and nested
 * StatusInfo.
 */
package com.didi.payment.pix.net.response

import java.io.Serializable

/**
 * Only checked is mutable, and it starts false.
 */
data class SubOrderTask (
	val dateLabel: String? = null,
	val amountLabel: String? = null,
	val orderId: String? = null,
	val expired: Boolean? = null,
	val canModify: Boolean? = null,
	val statusInfo: StatusInfo? = null,
	val subTaskPrefixLabel: String? = null,
	val subTaskProcessLabel: String? = null,
	var checked: Boolean = false
) : Serializable
