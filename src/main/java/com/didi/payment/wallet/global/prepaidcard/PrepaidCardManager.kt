package com.didi.payment.wallet.global.prepaidcard

import android.net.Uri

/** The prepaid card's way in from the wallet: its route of the route table. */
object PrepaidCardManager {
    private const val PREPAID_ROUTE = "wallet://one/prepaycard_banner"

    /** The prepaid card route that opens [link] (an empty link stays as it is). */
    @JvmStatic
    fun buildWalletUrl(link: String?): String? =
        if (link.isNullOrEmpty()) link else PREPAID_ROUTE + "?link=" + Uri.encode(link)
}
