package com.didi.global.fintech.cashier.model.net.request

import com.didi.global.fintech.cashier.model.net.response.BasicPayment
import java.io.Serializable

/**
 * The prepay request of the cashier: the order and the payment methods the user picked;
 * ThreeDSV2 is the Cybs 3DS result it carries.
 */
class PrepayRequest : CashierRequestCommonParams() {
    var out_trade_id: String = ""
    val user_select: MutableList<BasicPayment> = ArrayList()

    class ThreeDSV2 : Serializable
}
