/*
 * Stores per-user strings in the private "credit_card_sp" preferences file, prefixing every key
 * with the current uid so different users don't share entries.
 */
package com.didi.payment.creditcard.global.utils

import android.content.Context
import android.content.SharedPreferences

import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper

object CreditCardSPUT {
    private fun getSP(): SharedPreferences =
        ContextHookHelper.getSharedPreferences(ApplicationContextProvider.getContext(), "credit_card_sp", Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String, default: String = ""): String? =
        getSP().getString(PayBaseParamUtil.getStringParam(ApplicationContextProvider.getContext(), "uid") + key, default)

    /**
     * Writes with apply, so the change is visible in memory at once but reaches disk
     * asynchronously.
     */
    @JvmStatic
    fun putString(key: String, value: String?) =
        getSP().edit().putString(PayBaseParamUtil.getStringParam(ApplicationContextProvider.getContext(), "uid") + key, value)
            .apply()
}
