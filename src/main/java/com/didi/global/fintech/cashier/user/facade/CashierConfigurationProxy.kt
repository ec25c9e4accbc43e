package com.didi.global.fintech.cashier.user.facade

import android.content.Context

/** Lets the host apply its language to a cashier screen's resources. */
interface CashierConfigurationProxy {
    fun updateConfiguration(ctx: Context?)
}
