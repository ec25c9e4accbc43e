package com.didi.payment.wallet.global.prepaidcard

import android.content.Context
import android.net.Uri
import app.router.RouterFacade
import com.didi.drouter.router.RouterCallback

/** The prepaid card's way in from the wallet: its route of the route table. */
object PrepaidCardManager {
    private const val PREPAID_ROUTE = "wallet://one/prepaycard_banner"

    /** The prepaid card route that opens [link] (an empty link stays as it is). */
    @JvmStatic
    fun buildWalletUrl(link: String?): String? =
        if (link.isNullOrEmpty()) link else PREPAID_ROUTE + "?link=" + Uri.encode(link)

    /**
     * Starts the prepaid card's flow through its route, from [source] (a [PrepaidSource] value),
     * for [appFromType] ("apply"...) with the card's [cardStatus]; [listener] hears the flow's
     * result.
     */
    @JvmStatic
    fun start(context: Context?, source: String?, appFromType: String?, cardStatus: String?, listener: RouterCallback?) {
        RouterFacade.build(PREPAID_ROUTE)
            .putExtra("source", source)
            .putExtra("app_from_type", appFromType)
            .putExtra("card_status", cardStatus)
            .start(context, listener)
    }
}
