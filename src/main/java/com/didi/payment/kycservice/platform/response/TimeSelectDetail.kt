/*
 * Serializable time-selection model: two titles, a nullable setup flag and TimeData entries.
 */
package com.didi.payment.kycservice.platform.response

import java.io.Serializable

data class TimeSelectDetail(
    var title: String? = null,
    var innerTitle: String? = null,
    var canSetUp: Boolean? = null,
    var data: List<TimeData>? = null
) : Serializable
