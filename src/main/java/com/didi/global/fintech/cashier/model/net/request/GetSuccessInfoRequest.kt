package com.didi.global.fintech.cashier.model.net.request

/** Asks for what the success page of a paid order shows. */
class GetSuccessInfoRequest : CashierRequestCommonParams() {
    var out_trade_id: String = ""
    var scene_id: String? = null
}
