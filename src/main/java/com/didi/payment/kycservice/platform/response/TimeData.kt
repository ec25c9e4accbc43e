/*
 * Serializable model holding a display string and its hour entries.
 */
package com.didi.payment.kycservice.platform.response

import java.io.Serializable

data class TimeData (
    var display: String? = null,
    var hour: List<HourData>? = null,
) : Serializable
