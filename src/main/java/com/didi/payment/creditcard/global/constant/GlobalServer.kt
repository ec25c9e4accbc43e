package com.didi.payment.creditcard.global.constant

import app.net.config.WalletConfig2

/** Where the card module's requests go: the wallet server (its setting points at this machine). */
object GlobalServer {

    val GLOBAL_HOST: String
        get() = WalletConfig2.instance.baseUrl
}
