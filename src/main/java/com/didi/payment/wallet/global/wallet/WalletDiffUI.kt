/*
 * Exposes one static init that starts the fixed diff index route.
 */
package com.didi.payment.wallet.global.wallet

import app.router.RouterFacade

class WalletDiffUI {

    companion object {

        @JvmStatic
        fun init() {
            RouterFacade.getRouter("99pay://one/diff/index").start()
        }
    }
}
