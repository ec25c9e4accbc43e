/*
 * Serializable holder for a title, a size range and default text.
 */
package com.didi.payment.pix.net.response

import java.io.Serializable

data class Desc(
	var title: String?,
	var maxSize: Int?,
	var minSize: Int?,
	var defaultDesc: String?
):Serializable
