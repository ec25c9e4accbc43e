package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card

/** Told when an asset card shows or hides its amounts. */
fun interface OnHiddenChangeListener {
    fun onHiddenChange(show: Boolean)
}
