/*
 * Reports the MMS user-agent profile URL from the inherited telephonyManager as a string success,
 * or NULL_OR_BLANK when the manager or URL is null, with no permission or API-level check. The
 * companion builds IDENTIFIER once, at class load, through the same two-pass decode used for the
 * line-1 number, with its own key and table.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.app.Application
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import atd.decoding.DecodeIndex
import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName

/**
 * The MMS user-agent profile URL as a string.
 */
internal class MmsUaProfUrl(application: Application) : TelephonyDeviceParameter(application) {
    override fun getDeviceParameterResult(): DeviceParameterResult = telephonyManager
        ?.mmsUAProfUrl
        ?.let { url -> DeviceParameterResult.Success.StringValue(url) }
        ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)

    companion object {
        private val decodeKey: Long = -2896691463311176192L
        private val decodeTable: CharArray = charArrayOf()

        @JvmField
        val IDENTIFIER: String = decode(
            (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(),
            5 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            -1 - TextUtils.indexOf("", '0', 0)
        ).intern()

        // Rebuilds an obfuscated string from the decoding table.
        private fun decode(seed: Char, length: Int, offset: Int): String {
            // The shared DecodeIndex is stepped by advanceIndex and reset to 0 before the second
            // pass; without the reset, that pass would start past the end.
            val state = DecodeIndex()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                values[state.index] = GetInstallerPackageName.decodeCharValue(
                    NoEntryChallengeInput.charToCode(decodeTable[offset + state.index]),
                    state.index,
                    decodeKey,
                    seed
                )
                CancelledChallengeInput.advanceIndex(state, state)
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // toInt then toChar keeps only the low 16 bits of each decoded long.
                chars[state.index] = values[state.index].toInt().toChar()
                CancelledChallengeInput.advanceIndex(state, state)
            }
            return String(chars)
        }
    }
}
