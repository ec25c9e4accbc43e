package com.didi.global.fintech.cashier.model.net.request.pix

import com.didi.global.fintech.cashier.model.net.request.CashierRequestCommonParams

/** Asks for one open-banking bank's details. */
class PixOpenBankOrgDetailsRequest : CashierRequestCommonParams() {
    var org_id: String? = null
    var product_id: String? = null
}
