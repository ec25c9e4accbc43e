/*
 * Reports one system setting as a boolean device parameter. getDeviceParameterResult first decodes
 * the setting key from embedded text, then asks the Settings source for that key and converts the
 * answer to a boolean. The companion's decode routine uses the four char keys to produce both that
 * key and the public IDENTIFIER. IDENTIFIER is computed once when the companion is initialised,
 * while the setting key is decoded again on every call.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.system

import android.app.Application
import android.view.KeyEvent
import android.view.ViewConfiguration
import atd.cipher.DecodeCursor
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SystemSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods
import com.adyen.threeds2.internal.deviceinfo.parameter.toBooleanOrNull

/**
 * Device parameter that reads a boolean value from the system settings.
 */
class TextShowPassword constructor(
    application: Application,
    private val settings: Settings = SystemSettings(application)
) : DeviceParameter() {

    /**
     * A missing setting and a value that toBooleanOrNull cannot convert both end up as the same
     * NULL_OR_BLANK failure, so callers cannot tell them apart.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult {
        val key = decode("", (ViewConfiguration.getScrollDefaultDelay() shr 16) + 13).intern()
        val value = settings.get(key)?.toBooleanOrNull()

        return if (value != null) {
            DeviceParameterResult.Success.BooleanValue(value)
        } else {
            DeviceParameterResult.Failure(NULL_OR_BLANK)
        }
    }

    companion object {
        // Keys of the embedded string decryption
        private val key0 = '\ub1e4'
        private val key1 = '\u4102'
        private val key2 = '\uc8e3'
        private val key3 = '\u57e7'

        @JvmField
        val IDENTIFIER: String = decode("", KeyEvent.getDeadChar(0, 0) + 4).intern()

        // Decrypts the text in blocks of two chars with 16 rounds each
        private fun decode(cipherText: String, length: Int): String {
            val input = cipherText.toCharArray()
            val cursor = DecodeCursor()
            val output = CharArray(input.size)
            cursor.position = 0
            val block = CharArray(2)
            // Each pass reads and writes the chars at position and position + 1, so the cipher
            // text has to hold whole pairs wherever the cursor stops.
            while (cursor.position < input.size) {
                val position = cursor.position
                block[0] = input[position]
                block[1] = input[position + 1]
                var sum = 58224
                // Within a round the second char is updated from the first, and then the first
                // from the new second, so the two steps cannot be swapped. The sum starts at 58224
                // and falls by 40503 per round, reaching 58224 - 16 * 40503 = -589824 after 16
                // rounds. It is reset for every pair.
                for (round in 0 until 16) {
                    block[1] = PermissionRequestedChecker.decryptStep(
                        block[1],
                        (block[0].code + sum) xor
                            ((block[0].code shl 4) + (key0.code.toLong() xor 0x7ccf099184049c05L).toInt().toChar().code),
                        block[0].code ushr 5,
                        key1
                    )
                    block[0] = PermissionRequestedChecker.decryptStep(
                        block[0],
                        (block[1].code + sum) xor
                            ((block[1].code shl 4) + (key2.code.toLong() xor 0x7ccf099184049c05L).toInt().toChar().code),
                        block[1].code ushr 5,
                        key3
                    )
                    sum -= 40503
                }
                val index = cursor.position
                output[index] = block[0]
                output[index + 1] = block[1]
                EnabledInputMethods.Companion.advanceCursor(cursor, cursor)
            }
            // Only the first length chars are returned; a length above the decoded size makes the
            // String construction throw.
            return String(output, 0, length)
        }
    }
}
