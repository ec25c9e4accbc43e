package com.didi.global.fintech.cashier.network

import android.content.Context
import com.didi.global.fintech.cashier.ui.R

/** The cashier server's address: the setting cashier_server_url. */
internal object CashierServerUrl {

    fun get(context: Context): String = context.getString(R.string.cashier_server_url)
}
