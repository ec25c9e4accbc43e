package com.didi.global.fintech.cashier.pix.contract

/**
 * The Pix code dialog's states: the code shown (Normal), the payment being checked (Loading), the
 * check not yet settled (Timeout: the user may say they paid, or cancel) and paid (Success).
 */
enum class GlobalCashierPixState {
    Normal,
    Loading,
    Timeout,
    Success,
}
