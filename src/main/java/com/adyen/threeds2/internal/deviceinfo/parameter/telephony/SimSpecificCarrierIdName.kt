/*
 * Reports the SIM-specific carrier ID name as a device parameter and builds the shared IDENTIFIER
 * string once, when the companion object is initialized. The companion's init block fills the
 * cipher table before it calls decodeIdentifier, which reads that table, so the two steps must
 * stay in that order. decodeIdentifier copies a slice of the table, unmasks it, and can run a
 * per-character decode pass driven by flag bytes. It then applies a rotation, a reversal and a
 * subtraction, always in that fixed order. getDeviceParameterResult returns the name as a Success,
 * or a Failure that gives the reason.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.app.Application
import android.os.Build
import atd.decoder.DecodeState
import com.adyen.threeds2.internal.api.Response
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.TextAutoCaps
import com.adyen.threeds2.internal.event.CompletionEventImpl
import com.adyen.threeds2.internal.parameters.AuthenticationRequestParametersImpl

/**
 * Contains the SIM Specific Carrier ID Name, if found.
 */
internal class SimSpecificCarrierIdName(application: Application) : TelephonyDeviceParameter(application) {

    companion object {
        /**
         * When this is null, the unmask step is skipped and the table is used as it stands.
         */
        private var cipherChars: CharArray? = null

        @JvmField
        val IDENTIFIER: String

        init {
            // This must run first, because decodeIdentifier reads cipherChars.
            initCipherData()
            IDENTIFIER = decodeIdentifier("", false, intArrayOf()).intern()
        }

        private fun initCipherData() {
            cipherChars = charArrayOf()
        }

        // Rebuilds the identifier from the cipher table: offset, length, shift and rotation come from params.
        private fun decodeIdentifier(data: String?, reverse: Boolean, params: IntArray): String {
            // Each byte of data picks the decoder for the character at the same index: a byte of 1
            // uses decodeFlaggedChar and any other byte uses decodeUnflaggedChar. When data is
            // null, that pass is skipped.
            val flags = data?.toByteArray(charset("ISO-8859-1"))
            val state = DecodeState()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var keyChars = cipherChars
            if (keyChars != null) {
                val size = keyChars.size
                // Unmasked characters go into a new array, so cipherChars itself is not changed by
                // this call.
                val unmasked = CharArray(size)
                for (i in 0 until size) {
                    unmasked[i] = Response.Builder.unmaskKeyChar(keyChars[i])
                }
                keyChars = unmasked
            }
            var result = CharArray(length)
            // Only the slice from offset to offset + length is used; the rest of the table is
            // ignored.
            System.arraycopy(keyChars, offset, result, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val i = state.index
                    if (flags[i] == 1.toByte()) {
                        decoded[i] = TextAutoCaps.Companion.decodeFlaggedChar(result[i], previous)
                    } else {
                        decoded[i] = AuthenticationRequestParametersImpl.decodeUnflaggedChar(result[i], previous)
                    }
                    previous = decoded[state.index]
                    CompletionEventImpl.advanceDecodeState(state, state)
                }
                result = decoded
            }
            // This is a left rotation: with length 5 and rotation 2, split is 3 and "abcde"
            // becomes "cdeab". rotation must not exceed length, or split goes negative.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reversal runs after rotation, and the two steps give different results if swapped.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val i = state.index
                    reversed[i] = result[length - i - 1]
                    state.index = i + 1
                }
                result = reversed
            }
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    val i = state.index
                    // Char minus Int yields a Char, so each character is moved down by shift code
                    // points.
                    result[i] = result[i] - params[2]
                    state.index = i + 1
                }
            }
            return String(result)
        }
    }

    override fun getDeviceParameterResult(): DeviceParameterResult {
        // TelephonyManager.getSimSpecificCarrierIdName exists only from API 29 (Q).
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        } else {
            // A null manager or a null name makes this branch null, and the elvis below turns that
            // into NULL_OR_BLANK.
            val simSpecificCarrierIdName = telephonyManager?.simSpecificCarrierIdName
            simSpecificCarrierIdName?.let { DeviceParameterResult.Success.StringValue(it.toString()) }
        } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }
}
