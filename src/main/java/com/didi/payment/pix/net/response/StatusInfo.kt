/*
 * Serializable holder of an optional status label, status, color and icon.
 */
package com.didi.payment.pix.net.response

import java.io.Serializable

data class StatusInfo(
	val label: String? = null,
	val status: String? = null,
	val color: String? = null,
	val icon: String? = null
) : Serializable
