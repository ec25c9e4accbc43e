/*
 * Reads and writes a private SharedPreferences file named "wallet_home_v3", opened once on first
 * use. Each getter returns its default when the key or the preferences are missing.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3

import android.content.Context
import android.content.SharedPreferences

import com.didi.payment.base.exts.ApplicationContextProvider
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper

class HomeSpUtil {

    companion object {

        private const val homeV3SpName = "wallet_home_v3"
        /**
         * This is nullable, so editor() and each getter fall back to null or their default.
         */
        private val sp: SharedPreferences? by lazy {
            ContextHookHelper.getSharedPreferences(ApplicationContextProvider.context, homeV3SpName, Context.MODE_PRIVATE)
        }

        fun editor(): SharedPreferences.Editor? {
            return sp?.edit()
        }

        fun getBoolean(key: String?, default: Boolean = false): Boolean {
            // Only getBoolean treats an empty key as missing. getInt and getString pass an empty
            // key through to the preferences.
            return if (key.isNullOrEmpty()) default
            else sp?.getBoolean(key, default) ?: default
        }

        fun getInt(key: String?, default: Int = 0): Int {
            return if (key == null) default
            else sp?.getInt(key, default) ?: default
        }

        fun getString(key: String?, default: String? = null): String? {
            // The trailing ?: also returns the default when a stored value is null.
            return if (key == null) default
            else sp?.getString(key, default) ?: default
        }
    }

}
