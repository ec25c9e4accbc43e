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

    /** 1: no other payment is to be suggested when this one fails. */
    var disable_suggest: Int = 0

    /** The verified payment password's token, or null. */
    var password_token: String? = null

    /** The issuer's result of the card's 3-D Secure v2 check (Cybs), for the payment session. */
    class ThreeDSV2 : Serializable {
        var session_id: String? = null
        var version: String? = null
        var cavv: String? = null
        var eci: String? = null
        var xid: String? = null
        var authen_response: String? = null
    }
}
