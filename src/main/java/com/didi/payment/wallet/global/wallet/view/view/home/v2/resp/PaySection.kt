package com.didi.payment.wallet.global.wallet.view.view.home.v2.resp

import java.io.Serializable

/** The v2 wallet home's payment section: its title and its payment entries. */
class PaySection : Serializable {
    var title: String? = null
    var entryList: List<Entry>? = null
}
