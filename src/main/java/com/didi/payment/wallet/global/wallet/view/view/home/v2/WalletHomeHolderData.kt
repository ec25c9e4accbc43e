package com.didi.payment.wallet.global.wallet.view.view.home.v2

import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.IData

/**
 * One row of the v2 wallet home's list: its view type (the holder that shows it), its data or, for
 * a section's title row, the title, and its place within its section.
 */
class WalletHomeHolderData<T : IData>(val viewType: Int, data: T? = null, headerTitle: String? = null) {
    val contentObj: T? = data
    val title: String? = headerTitle
    var localIndex: Int = 0
}
