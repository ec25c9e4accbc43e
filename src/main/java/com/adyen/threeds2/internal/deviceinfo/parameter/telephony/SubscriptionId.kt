/*
 * Reports the subscription ID from TelephonyManager on API 30 and above, and decodes IDENTIFIER
 * when the companion is initialized. The decoding seed is 42499 minus the long-press timeout
 * shifted right by 16 bits. decodeIdentifier runs one pass that mixes each character with the
 * seeded state and a key into a long. A second pass narrows those longs back to characters.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.app.Application
import android.os.Build
import android.view.ViewConfiguration
import atd.decoder.CipherState
import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageRequest
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Returns the unique subscription ID.
 */
internal class SubscriptionId(application: Application) : TelephonyDeviceParameter(application) {

    companion object {
        private var cipherKey: Long = 0L

        @JvmField
        val IDENTIFIER: String

        init {
            initCipherData()
            // Any timeout below 65536 ms contributes 0 after the shift, leaving seed at 42499.
            val seed = 42499 - (ViewConfiguration.getLongPressTimeout() shr 16)
            IDENTIFIER = decodeIdentifier("", seed).intern()
        }

        private fun initCipherData() {
            cipherKey = -6928318094956689671L
        }

        // Each char is mixed with the seeded state and the cipher key, then narrowed back to a char.
        private fun decodeIdentifier(data: String?, seed: Int): String {
            // data must be non-null, because the cast to CharArray fails on null.
            val chars = data?.toCharArray() as CharArray
            val state = CipherState()
            // The seed goes into the state before the loop, so the first mixSeededChar call
            // already sees it.
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val i = state.index
                // The key term cipherKey xor the constant is the same for every character; only
                // the mixed character changes from one index to the next.
                values[i] = SimCarrierIdName.Companion.mixSeededChar(chars[i], state, state) xor
                    (cipherKey xor 0x754218d93382158bL)
                ChallengeMessageRequest.advanceCipherState(state, state)
            }
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val i = state.index
                // Only the low 16 bits of each long survive as the character.
                decoded[i] = values[i].toInt().toChar()
                ChallengeMessageRequest.advanceCipherState(state, state)
            }
            return String(decoded)
        }
    }

    override fun getDeviceParameterResult(): DeviceParameterResult {
        // TelephonyManager.getSubscriptionId exists only from API 30 (R).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }

        return telephonyManager?.let {
            // Any int is accepted here, without the range check that SimState applies.
            DeviceParameterResult.Success.IntValue(it.subscriptionId)
        } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }
}
