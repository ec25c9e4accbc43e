/*
 * Builds a device-parameter reading that reports the SIM operator name from the telephony service
 * inherited from `TelephonyDeviceParameter`. The `IDENTIFIER` key is decoded once, when the
 * companion is first loaded, by the file-private `decode`. `decode` turns a key char into values
 * through `mixWithKey`, one per position, then narrows those values to chars.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.app.Application
import android.graphics.Color
import android.text.AndroidCharacter
import android.view.KeyEvent

import atd.decoder.IndexHolder

import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName

class SimOperatorName(application: Application) : TelephonyDeviceParameter(application) {
    /**
     * A null telephony manager or a null operator name gives a `NULL_OR_BLANK` failure; any
     * non-null name, including an empty one, is returned as a string success.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult {
        return telephonyManager?.simOperatorName?.let { DeviceParameterResult.Success.StringValue(it) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        /**
         * `Color.red(0)` is 0, so the length is 4. `getMirror('0')` returns '0', so the offset is
         * 0 and all four entries of `ENCODED_CHARS` are used. `intern()` makes equal identifiers
         * share one instance.
         */
        @JvmField
        val IDENTIFIER: String = decode(
            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
            Color.red(0) + 4,
            48 - AndroidCharacter.getMirror('0').code
        ).intern()
    }
}

private const val DECODE_KEY = 4963221984587777098L
private val ENCODED_CHARS = charArrayOf('\uaa09', '\u847a', '\uf67d', '\u2078')

// Decodes `length` characters of ENCODED_CHARS starting at `offset`.
private fun decode(key: Char, length: Int, offset: Int): String {
    // The one cursor serves both loops, so its index is reset to 0 before each loop.
    val cursor = IndexHolder()
    val decodedValues = LongArray(length)
    cursor.index = 0
    while (cursor.index < length) {
        // Each value depends on its position as well as on the two keys, so equal encoded chars
        // can decode to different chars; `offset + length` must not exceed 4.
        decodedValues[cursor.index] = GetInstallerPackageName.Companion.mixWithKey(
            NoEntryChallengeInput.widenChar(ENCODED_CHARS[offset + cursor.index]),
            cursor.index,
            DECODE_KEY,
            key
        )
        CancelledChallengeInput.advanceIndexHolder(cursor, cursor)
    }
    val decodedChars = CharArray(length)
    cursor.index = 0
    while (cursor.index < length) {
        // Converting the Long through `toInt().toChar()` keeps only its low 16 bits.
        decodedChars[cursor.index] = decodedValues[cursor.index].toInt().toChar()
        CancelledChallengeInput.advanceIndexHolder(cursor, cursor)
    }
    return String(decodedChars)
}
