package com.didi.global.fintech.cashier.model

import com.didi.global.fintech.cashier.model.net.response.PayStatusResponse

/**
 * A cashier request's failure: the server's errno, title and message (with the failed payment's
 * status when the server sends it), or one of the app's own network errors.
 */
data class CashierError(
    val errno: Int,
    val errtitle: String = "",
    val errmsg: String = "",
    val failedDetail: PayStatusResponse? = null,
) {
    val code: Int get() = errno
    val title: String get() = errtitle
    val message: String get() = errmsg

    companion object {
        @JvmField
        val NET_ERROR = CashierError(-1, "", "network error")

        @JvmField
        val SERVER_UNKNOWN_ERR = CashierError(-2, "", "server unknown error")
    }
}
