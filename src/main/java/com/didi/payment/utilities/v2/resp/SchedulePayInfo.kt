/*
 * Serializable support flag with title and subtitle, all nullable and defaulting to null.
 */
package com.didi.payment.utilities.v2.resp

import java.io.Serializable

data class SchedulePayInfo(
    var isSupport: Boolean? = null,
    var title: String? = null,
    var subTitle: String? = null
):Serializable
