package com.didi.payment.commonsdk.utils

import android.content.Context
import app.router.RouterFacade

/** The wallet's routes that its pages go to. */
object NWRouter {

    private const val WALLET_HOME = "99pay://one/nativeWallet"

    /** Opens the wallet's home page. */
    @JvmStatic
    fun goWalletHomePage(context: Context) {
        RouterFacade.getRouter(WALLET_HOME).start(context)
    }
}
