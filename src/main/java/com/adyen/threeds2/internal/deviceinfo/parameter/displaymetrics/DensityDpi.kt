/*
 * Reports the configuration's densityDpi as an int device parameter, and turns a negative value
 * into a NULL_OR_BLANK failure. The companion sets decodeKey before building IDENTIFIER, because
 * decodeString XORs every char value with a mask derived from that key. Decoding runs in two
 * passes over the same index object: the first computes long values and the second narrows them to
 * chars.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.displaymetrics

import android.app.Application
import android.text.TextUtils

import atd.decoding.KeyedDecodingIndex

import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageRequest
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.SimCarrierIdName

class DensityDpi(private val context: Application) : DeviceParameter() {

    override val deviceParameterResult: DeviceParameterResult
        get() {
            val densityDpi = context.resources.configuration.densityDpi
            // Zero counts as a success; only negative values fail.
            return if (densityDpi >= 0) {
                DeviceParameterResult.Success.IntValue(densityDpi)
            } else {
                DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            }
        }

    companion object {

        @JvmField
        val IDENTIFIER: String
        private var decodeKey: Long = 0

        init {
            initDecodeKey()
            // The key passed in is the getCapsMode result plus 37871.
            IDENTIFIER = decodeString("", TextUtils.getCapsMode("", 0, 0) + 37871).intern()
        }

        /** Decodes an obfuscated string constant with the given key. */
        private fun decodeString(data: String, key: Int): String {
            val chars = data.toCharArray()
            val state = KeyedDecodingIndex()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val i = state.index
                // Each value is XORed with decodeKey combined with a fixed constant, so decodeKey
                // must already be set.
                values[i] = SimCarrierIdName.Companion.keyedCharValue(chars[i], state, state) xor
                        (decodeKey xor 0x754218d93382158bL)
                ChallengeMessageRequest.advanceIndex(state, state)
            }
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val i = state.index
                // Narrowing keeps only the low 16 bits. For example, a value of 0x10041 becomes
                // 'A' (0x41).
                decoded[i] = values[i].toInt().toChar()
                ChallengeMessageRequest.advanceIndex(state, state)
            }
            return String(decoded)
        }

        private fun initDecodeKey() {
            // This runs from the companion's init, ahead of decodeString.
            decodeKey = -7466414896283613906L
        }
    }
}
