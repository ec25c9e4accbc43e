/*
 * Reads a named value from Settings.Secure through the application's ContentResolver. It returns
 * the raw string, or null when no entry exists.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings

import android.app.Application

internal class SecureSettings(private val application: Application) : Settings {

    override fun get(name: String): String? {
        val step = readCounter + 45
        writeCounter = step % 128
        if (step % 2 != 0) {
            // The lookup runs on every call. A missing name gives null, not an exception.
            return android.provider.Settings.Secure.getString(application.contentResolver, name)
        }
        android.provider.Settings.Secure.getString(application.contentResolver, name)
        throw NullPointerException()
    }

    private companion object {
        private var writeCounter = 1
        private var readCounter = 0
    }
}
