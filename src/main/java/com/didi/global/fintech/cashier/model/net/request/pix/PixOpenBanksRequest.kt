package com.didi.global.fintech.cashier.model.net.request.pix

import com.didi.global.fintech.cashier.model.net.request.CashierRequestCommonParams
import com.didi.global.fintech.cashier.model.net.response.BasicPayment

/** Asks for the banks that the user can pay with by Pix open banking. */
class PixOpenBanksRequest : CashierRequestCommonParams() {
    var user_id: String? = null
    val user_select: MutableList<BasicPayment> = ArrayList()
    var product_id: String? = null
}
