package com.didi.payment.wallet.global.wallet.view.view.home

import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.Account

/** The driver's wallet account as the last wallet home answer gave it (an empty one until then). */
object WalletAccount {
    private var current: Account = Account()

    val account: Account get() = current

    @JvmStatic
    fun setAccount(account: Account) {
        current = account
    }
}
