package com.didi.payment.wallet.global.wallet.view.view.home.v2.resp

/** The number a server text holds, or 0 when it holds none. */
fun String?.toDefaultInt(): Int = this?.trim()?.toIntOrNull() ?: 0
