package com.didi.payment.wallet.global.prepaidcard

/** Where the prepaid card's flow is started from, as its route is told. */
enum class PrepaidSource(val value: String) {
    HOME_BANNER("home_banner")
}
