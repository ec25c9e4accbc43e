package com.didi.global.fintech.cashier.ui.dialog

import android.content.Context

/**
 * The texts of a cashier dialog with a title, a message and one or two buttons. Each preset
 * (NET_ERROR, PAYMENT_FAILED, PASSWORD_GUIDE) has its own texts; a title or message that the caller
 * sets takes the preset's place.
 */
class GlobalCashierDialogCommonConfig private constructor(private val type: Int) : GlobalCashierDialogBaseConfig() {

    var title: String? = null
    var subTitle: String? = null

    /** Buttons side by side instead of one above the other (bottom dialogs). */
    var isHorizontal: Boolean = false

    fun title(context: Context): String? = title ?: when (type) {
        NET_ERROR -> context.getString(R.string.gc_dialog_net_error_title)
        PAYMENT_FAILED -> context.getString(R.string.gc_dialog_payment_failed_title)
        else -> context.getString(R.string.gc_dialog_password_guide_title)
    }

    fun subTitle(context: Context): String? = subTitle ?: when (type) {
        NET_ERROR -> context.getString(R.string.gc_dialog_net_error_message)
        PAYMENT_FAILED -> null
        else -> context.getString(R.string.gc_dialog_password_guide_message)
    }

    fun positiveText(context: Context): String = when (type) {
        PASSWORD_GUIDE -> context.getString(R.string.gc_dialog_password_guide_set)
        else -> context.getString(R.string.gc_dialog_ok)
    }

    /** Only the password guide has a second button. */
    fun negativeText(context: Context): String? = when (type) {
        PASSWORD_GUIDE -> context.getString(R.string.gc_dialog_not_now)
        else -> null
    }

    companion object {
        const val NET_ERROR = 1
        const val PAYMENT_FAILED = 2
        const val PASSWORD_GUIDE = 3

        @JvmStatic
        fun newIns(type: Int): GlobalCashierDialogCommonConfig = GlobalCashierDialogCommonConfig(type)
    }
}
