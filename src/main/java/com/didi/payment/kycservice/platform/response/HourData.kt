/*
 * Serializable pair of a display string and a Long time, both defaulting to null.
 */
package com.didi.payment.kycservice.platform.response

import java.io.Serializable

data class HourData(
    var display: String? = null,
    var time: Long? =null
): Serializable
