/*
 * Reports the SIM provider's country code as a device parameter and accepts only a value of
 * exactly two characters. The companion builds its identifier when the class loads, and `initKeys`
 * must run before `decrypt` because `decrypt` masks every character with `seed`.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.app.Application
import android.view.Gravity
import atd.cipher.KeyedCipherState
import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageRequest
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * The ISO国家代码 for the SIM provider.
 *
 * > 两字母国家代码
 */
internal class SimCountryIso(application: Application) : TelephonyDeviceParameter(application) {
    companion object {
        private var seed = 0L

        @JvmField
        val IDENTIFIER: String

        init {
            initKeys()
            IDENTIFIER = decrypt("", 27397 - Gravity.getAbsoluteGravity(0, 0)).intern()
        }

        private fun initKeys() {
            // `decrypt` XORs this seed, a fixed constant and each native result together, so the
            // seed has to be set before the first decode.
            seed = -5084080280973409398L
        }

        /**
         * Decodes each character through the native transform, masked with the seed.
         */
        private fun decrypt(encrypted: String, key: Int): String {
            val source = encrypted.toCharArray()
            val state = KeyedCipherState()
            state.key = key
            val length = source.size
            val decoded = LongArray(length)
            state.index = 0
            // The first pass stores each masked native result in a Long array; the second pass
            // narrows each value to a Char, which keeps only the low 16 bits.
            while (state.index < source.size) {
                val index = state.index
                val transformed = SimCarrierIdName.Companion.d(source[index].code, state, state)
                decoded[index] = seed xor 0x754218d93382158bL xor transformed
                ChallengeMessageRequest.advanceIndex(state, state)
            }
            val output = CharArray(length)
            state.index = 0
            while (state.index < source.size) {
                output[state.index] = decoded[state.index].toInt().toChar()
                ChallengeMessageRequest.advanceIndex(state, state)
            }
            return String(output)
        }
    }

    override fun getDeviceParameterResult(): DeviceParameterResult {
        // A null telephony manager, an empty code, or one of the wrong length, such as "usa", all
        // give the NULL_OR_BLANK failure.
        return telephonyManager?.simCountryIso?.takeIf { it.length == 2 }?.let { DeviceParameterResult.Success.StringValue(it) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }
}
