/*
 * Serializable response section grouping pay, schedule, limit and message data; each field is
 * nullable and defaults to null.
 */
package com.didi.payment.utilities.v2.resp

import java.io.Serializable

data class PaySection(
    var payInfo: PayInfo? = null,
    var schedulePayInfo: SchedulePayInfo? = null,
    var expireText: String? = null,
    var systemErrorText: String? = null,
    var perLimitTextInfo: PreLimitTextInfo? = null,
    var monthLimitTextInfo: PreLimitTextInfo? = null
):Serializable
