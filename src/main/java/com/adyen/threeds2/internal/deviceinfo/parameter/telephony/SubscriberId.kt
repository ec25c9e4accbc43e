/*
 * Reports the subscriber ID read from TelephonyManager, and returns NULL_OR_BLANK when there is no
 * manager, when the ID is null or when a SecurityException is thrown. When the companion is
 * initialized, it sets the cipher data and computes a key character, a length and an offset from
 * framework calls. It then decodes IDENTIFIER in two passes: first every cipher character becomes
 * a long value, and then every value is narrowed back to a character.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.annotation.SuppressLint
import android.app.Application
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import atd.decoder.LongDecodeState
import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName

/**
 * Unique subscriber ID, for example, the IMSI for a GSM phone.
 */
internal class SubscriberId(application: Application) : TelephonyDeviceParameter(application) {

    companion object {
        private var cipherKey: Long = 0L
        /**
         * Because this is lateinit, any read before initCipherData runs throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var cipherChars: CharArray

        @JvmField
        val IDENTIFIER: String

        init {
            initCipherData()
            // Any scroll bar size below 256 adds 0 after the shr 8, so the key is then char code
            // 42529.
            val key = ((ViewConfiguration.getScrollBarSize() shr 8) + 42529).toChar()
            // MeasureSpec.getMode(0) is UNSPECIFIED, which is 0, so length is 4.
            val length = View.MeasureSpec.getMode(0) + 4
            // TextUtils.getOffsetBefore returns 0 when the offset is 0, so decoding starts at the
            // beginning of cipherChars.
            val offset = TextUtils.getOffsetBefore("", 0)
            IDENTIFIER = decodeIdentifier(key, length, offset).intern()
        }

        private fun initCipherData() {
            cipherKey = -1228305205164476486L
            cipherChars = charArrayOf()
        }

        // Decodes each cipher char into a long value, then narrows the values back to chars.
        private fun decodeIdentifier(key: Char, length: Int, offset: Int): String {
            val state = LongDecodeState()
            // Indices offset + i are read from cipherChars, so offset + length must stay within
            // the array.
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val i = state.index
                values[i] = GetInstallerPackageName.Companion.decodeLongValue(
                    NoEntryChallengeInput.widenCipherChar(cipherChars[offset + i]),
                    state.index,
                    cipherKey,
                    key
                )
                CancelledChallengeInput.advanceLongDecodeState(state, state)
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val i = state.index
                // Converting through toInt().toChar() keeps only the low 16 bits of each long.
                chars[i] = values[i].toInt().toChar()
                CancelledChallengeInput.advanceLongDecodeState(state, state)
            }
            return String(chars)
        }
    }

    override fun getDeviceParameterResult(): DeviceParameterResult {
        return try {
            telephonyManager?.let { readSubscriberId(it) }
                ?.let { DeviceParameterResult.Success.StringValue(it) }
        } catch (e: SecurityException) {
            null
        } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    /**
     * No permission check happens here; a denied read surfaces as the SecurityException caught
     * above.
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    private fun readSubscriberId(manager: TelephonyManager): String? = manager.subscriberId
}
