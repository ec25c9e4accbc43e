package com.didi.payment.wallet.global.wallet.view.view.home.v3

import android.content.SharedPreferences

/** Puts [value] under [key] by its type (text, number or flag); a null value removes the key. */
fun SharedPreferences.Editor.save(key: String, value: Any?): SharedPreferences.Editor = when (value) {
    null -> remove(key)
    is Boolean -> putBoolean(key, value)
    is Int -> putInt(key, value)
    is Long -> putLong(key, value)
    is Float -> putFloat(key, value)
    else -> putString(key, value.toString())
}
