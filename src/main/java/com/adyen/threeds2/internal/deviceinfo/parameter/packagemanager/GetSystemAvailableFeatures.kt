/*
 * Reports how many system features the package manager lists, and decodes the class's IDENTIFIER
 * from a four-character string when the class loads. decode makes two passes over the same
 * CharDecoderState. The first turns each character into a Long through decodeChar, then XORs it
 * with a combined constant. The second truncates each Long back to a Char.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager

import android.app.Application
import android.graphics.Color
import decoder.state.CharDecoderState
import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageRequest
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.SimCarrierIdName

class GetSystemAvailableFeatures(private val application: Application) : DeviceParameter() {

    /**
     * The feature array is only counted, so an empty array gives a Success with 0.
     */
    override fun getDeviceParameterResult() =
        DeviceParameterResult.Success.IntValue(application.packageManager.systemAvailableFeatures.size)

    companion object {
        private const val CHAR_KEY = 755002701524779706L
        private const val CHAR_KEY_MASK = 0x754218d93382158bL

        @JvmField
        val IDENTIFIER: String = decode("\u5770\u1407\ud10d\u9e13", Color.alpha(0) + 17159).intern()

        // Decodes an obfuscated string constant character by character.
        private fun decode(encoded: String, key: Int): String {
            val chars = encoded.toCharArray()
            val state = CharDecoderState()
            // decodeChar reads the key from this state, so it must be set before the first pass.
            state.key = key
            val decoded = LongArray(chars.size)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                decoded[index] = SimCarrierIdName.Companion.decodeChar(chars[index], state, state) xor
                        (CHAR_KEY xor CHAR_KEY_MASK)
                // The loop depends on advanceDecoderIndex to move state.index forward. The index
                // is reset to 0 before the second pass.
                ChallengeMessageRequest.advanceDecoderIndex(state, state)
            }
            val result = CharArray(chars.size)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // toInt().toChar() keeps only the low 16 bits of each decoded Long.
                result[index] = decoded[index].toInt().toChar()
                ChallengeMessageRequest.advanceDecoderIndex(state, state)
            }
            return String(result)
        }
    }
}
