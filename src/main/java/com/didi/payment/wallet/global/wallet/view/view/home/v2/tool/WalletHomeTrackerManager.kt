package com.didi.payment.wallet.global.wallet.view.view.home.v2.tool

/** The wallet home's tracking names. */
object WalletHomeTrackerManager {
    /** The resource id that the home's entry [source] is tracked under ("1" side bar, "2" home tab...). */
    @JvmStatic
    fun convertHomeResourceId(source: String?): String = "wallet_home_" + (source ?: "")
}
