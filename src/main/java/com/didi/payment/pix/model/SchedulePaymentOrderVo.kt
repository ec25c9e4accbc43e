package com.didi.payment.pix.model

import com.didi.payment.pix.net.response.CashierPaymentChannelVo
import java.io.Serializable

/** A transfer order handed to the cashier: its trade id there, the cashier to open (2: the new one) and the payment ways chosen first. */
data class SchedulePaymentOrderVo(
    val outTradeId: String,
    val cashierType: Int,
    val defaultPayment: List<CashierPaymentChannelVo>?
) : Serializable
