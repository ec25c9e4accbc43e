package com.didi.payment.wallet.global.wallet.view.view.home.v2.tool

import android.content.Context
import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.utils.WalletCommonParamsUtil

/**
 * Whether the wallet home shows the driver's amounts or masks them; the choice is kept per user
 * and shown amounts are the default.
 */
class WalletHomeAmountStatus {
    companion object {
        private const val SP_NAME = "wallet_home_amount_status"
        private const val KEY_SHOW = "show_amount"

        private fun key(context: Context) = KEY_SHOW + "_" + WalletCommonParamsUtil.getUID(context)

        @JvmStatic
        fun isShowAmount(): Boolean {
            val context = ApplicationContextProvider.context
            return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(key(context), true)
        }

        @JvmStatic
        fun saveAmountStatus(show: Boolean) {
            val context = ApplicationContextProvider.context
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(key(context), show).apply()
        }

        /** The mask that stands for a hidden amount: [count] asterisks. */
        @JvmStatic
        fun getEncryptionStr(count: Int): String = "*".repeat(count.coerceAtLeast(0))
    }
}
