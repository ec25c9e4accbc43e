/*
 * Holds whether scheduled payment is supported and its payment channels.
 */
package com.didi.payment.pix.net.response

import java.io.Serializable

data class SchedulePaymentOptionVo(
        var support: Boolean = false,
        var channels: List<PaymentChannelVo>? = emptyList()
) : Serializable
