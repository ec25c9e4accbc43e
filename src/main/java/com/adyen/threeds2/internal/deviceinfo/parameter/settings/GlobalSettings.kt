/*
 * Reads a named value from Settings.Global through the application's ContentResolver and returns
 * it unparsed. The shared companion counters are updated on each call.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings

import android.app.Application

internal class GlobalSettings(private val application: Application) : Settings {

    override fun get(name: String): String? {
        val step = readCounter + 95
        writeCounter = step % 128
        // Settings.Global.getString returns null when no entry has this name, so callers must
        // handle null.
        val value = android.provider.Settings.Global.getString(application.contentResolver, name)
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        writeCounter = (readCounter + 45) % 128
        return value
    }

    private companion object {
        private var readCounter = 0
        private var writeCounter = 1
    }
}
