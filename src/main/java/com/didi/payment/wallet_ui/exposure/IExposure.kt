package com.didi.payment.wallet_ui.exposure

/** A list row that reports its exposure when it comes into view. */
interface IExposure {
    fun exposure()
}
