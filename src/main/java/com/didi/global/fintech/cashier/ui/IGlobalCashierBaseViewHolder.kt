package com.didi.global.fintech.cashier.ui

/**
 * A part of a cashier page (header, search bar, list, button...) that a view binder fills; the
 * binder shows or hides it as a whole.
 */
interface IGlobalCashierBaseViewHolder {

    fun visible(show: Boolean)
}
