package com.didi.payment.wallet.global.wallet.view.view.home.v2.resp

import com.didi.payment.commonsdk.net.WBaseResp

/** The wallet server's answer to the home of the second version: its sections, in data. */
class WalletHomeModel : WBaseResp() {
    var data: Data? = null
}
