package com.didi.payment.wallet.global.utils

import android.content.Context
import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.wallet.global.model.WalletAccountData
import com.google.gson.Gson

/** The wallet account's state as the wallet home last gave it, kept per user. */
object WalletSecuritySPUtils {
    private const val SP_NAME = "wallet_security"
    private const val KEY_ACCOUNT = "wallet_account_data"

    private fun prefs() = ApplicationContextProvider.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    private fun key() = KEY_ACCOUNT + "_" + WalletCommonParamsUtil.getUID(ApplicationContextProvider.context)

    @JvmStatic
    fun setWalletAccountData(data: WalletAccountData?) {
        prefs().edit().putString(key(), data?.let { Gson().toJson(it) }).apply()
    }

    /** The kept KYC status of the user ("0" when none is kept). */
    @JvmStatic
    fun getKycTag(): String {
        val json = prefs().getString(key(), null) ?: return "0"
        return runCatching { Gson().fromJson(json, WalletAccountData::class.java).status.toString() }.getOrDefault("0")
    }
}
