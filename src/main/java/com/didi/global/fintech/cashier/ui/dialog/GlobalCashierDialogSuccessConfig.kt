package com.didi.global.fintech.cashier.ui.dialog

import android.content.Context

/**
 * What the pay-success dialog shows: the status line, the amount paid (symbol and price), the
 * additional lines and a resource to open.
 */
class GlobalCashierDialogSuccessConfig : GlobalCashierDialogBaseConfig() {

    var status: String? = null
    var symbol: String? = null
    var price: String? = null
    var additionalInfoList: List<AdditionalInfoItem>? = null
    var resourceInfo: ResourceInfo? = null
    var okText: String? = null

    fun status(context: Context): String = status ?: context.getString(R.string.gc_dialog_pay_success)

    fun okText(context: Context): String = okText ?: context.getString(R.string.gc_dialog_ok)
}
