package com.didi.global.fintech.cashier.model.net.request

/** Asks for a payment's status; polling_content tells what the app waits for ("pay_result"...). */
class GetPayStatusRequest : CashierRequestCommonParams() {
    var out_trade_id: String = ""
    var polling_content: String? = null
}
