package com.didi.payment.wallet.global.utils

import android.content.Context

/** The wallet's own small values kept on the device: strings by key, and the home pop-ups' show record. */
object WalletSPUtils {
    private const val SP_NAME = "wallet_sp"
    private const val KEY_HOME_DIALOG_SHOW_STATUS = "wallet_home_dialog_show_status"

    private fun prefs(context: Context) = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /** The value kept under key, "" when none is kept. */
    @JvmStatic
    fun getSPString(context: Context, key: String): String = prefs(context).getString(key, "") ?: ""

    @JvmStatic
    fun setSPString(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    /** The home pop-ups' show record (JSON of each pop-up type's showing), "" when none is kept. */
    @JvmStatic
    fun getHomeDialogShowStatus(context: Context): String? = getSPString(context, KEY_HOME_DIALOG_SHOW_STATUS)

    @JvmStatic
    fun setHomeDialogShowStatus(context: Context, status: String?) {
        setSPString(context, KEY_HOME_DIALOG_SHOW_STATUS, status)
    }
}
