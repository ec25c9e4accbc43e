/*
 * Reads a named value from Settings.System through the application's ContentResolver and passes it
 * back unparsed. The shared companion counters change on each call.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings

import android.app.Application

internal class SystemSettings(private val application: Application) : Settings {

    override fun get(name: String): String? {
        stepCounter = (checkCounter + 65) % 128
        // Settings.System.getString returns null for an unknown name, and the null is returned
        // unchanged.
        val value = android.provider.Settings.System.getString(application.contentResolver, name)
        val check = stepCounter + 105
        checkCounter = check % 128
        if (check % 2 == 0) {
            return value
        }
        throw NullPointerException()
    }

    private companion object {
        private var stepCounter = 1
        private var checkCounter = 0
    }
}
