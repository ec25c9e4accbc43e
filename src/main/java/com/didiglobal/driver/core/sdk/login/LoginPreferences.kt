package com.didiglobal.driver.core.sdk.login

import android.content.Context
import android.content.SharedPreferences
import com.didichuxing.driver.sdk.DriverApplication

/**
 * The "login_preferences" settings file: the signed-in driver's phone, token and id as the sign-in
 * saved them. The setters gather changes until [apply] writes them; [clear] empties the file.
 */
class LoginPreferences private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("login_preferences", Context.MODE_PRIVATE)
    private var editor: SharedPreferences.Editor? = null

    private fun edit(): SharedPreferences.Editor {
        return editor ?: preferences.edit().also { editor = it }
    }

    var driverPhone: String?
        get() = preferences.getString(KEY_PHONE, "")
        set(value) {
            edit().putString(KEY_PHONE, value)
        }

    var userToken: String?
        get() = preferences.getString(KEY_TOKEN, "")
        set(value) {
            edit().putString(KEY_TOKEN, value)
        }

    var driverId: String?
        get() = preferences.getString(KEY_DRIVER_ID, "")
        set(value) {
            edit().putString(KEY_DRIVER_ID, value)
        }

    @Synchronized
    fun apply() {
        editor?.apply()
        editor = null
    }

    @Synchronized
    fun clear() {
        editor = null
        preferences.edit().clear().apply()
    }

    companion object {
        private const val KEY_PHONE = "driver_phone"
        private const val KEY_TOKEN = "user_token"
        private const val KEY_DRIVER_ID = "driver_id"

        @Volatile
        private var instance: LoginPreferences? = null

        fun getInstance(): LoginPreferences {
            return instance ?: synchronized(this) {
                instance ?: LoginPreferences(DriverApplication.getInstance()).also { instance = it }
            }
        }
    }
}
