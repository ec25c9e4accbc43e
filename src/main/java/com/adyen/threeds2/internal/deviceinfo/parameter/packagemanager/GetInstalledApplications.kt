/*
 * Always reports the installed-applications parameter as a RESTRICTED failure and never reads any
 * package data. The companion decodes IDENTIFIER once at class load. initDecodeKeys must run
 * first, because decode folds intKey, charKey and longKey into every output character. decode
 * copies the seed and key text into working arrays and adjusts one slot of each. It then walks the
 * encoded text once, remixing seed and key before producing each output character.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager

import android.graphics.Color
import android.view.ViewConfiguration
import atd.decoder.ByteDecodeState
import atd.decoder.CharMixState
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Supported32BitAbis
import com.adyen.threeds2.internal.jose.jwk.JsonWebKeyPair

class GetInstalledApplications : DeviceParameter() {
    override fun getDeviceParameterResult(): DeviceParameterResult = getRestrictedFailure()

    protected fun getRestrictedFailure(): DeviceParameterResult.Failure =
        DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.RESTRICTED)

    companion object {
        private const val XOR_KEY = 0x750c986c2764263dL

        private var charKey = '\u0000'
        private var longKey = 0L
        private var intKey = 0

        @JvmField
        val IDENTIFIER: String

        init {
            initDecodeKeys()
            // The identifier is stored encoded and decoded once at class load
            IDENTIFIER = decode(
                "",
                ViewConfiguration.getMaximumFlingVelocity() shr 16,
                "",
                "",
                (Color.green(0) + 22108).toChar()
            ).intern()
        }

        private fun initDecodeKeys() {
            intKey = 660874813
            charKey = '\u263d'
            longKey = -801473976193409173L
        }

        private fun decode(seedText: String, offset: Int, encodedText: String, keyText: String, mask: Char): String {
            val keyChars = keyText.toCharArray()
            val encodedChars = encodedText.toCharArray()
            val seedChars = seedText.toCharArray()
            val state = CharMixState()
            val seed = CharArray(seedChars.size)
            val key = CharArray(keyChars.size)
            // These copies are changed inside the loop. seed needs at least four characters once
            // the encoded text is longer than three, and key needs at least three, or the indexing
            // throws.
            System.arraycopy(seedChars, 0, seed, 0, seedChars.size)
            System.arraycopy(keyChars, 0, key, 0, keyChars.size)
            seed[0] = (seed[0].code xor mask.code).toChar()
            key[2] = (key[2].code + offset.toChar().code).toChar()
            val result = CharArray(encodedChars.size)
            state.index = 0
            // Seed and key are remixed for every character before it is unmasked
            while (state.index < encodedChars.size) {
                // Both slot indices come from the mix state. The value mixed from seed[index % 4]
                // and key[previous] becomes the new seed at the current slot. key[current] is
                // computed before that seed is overwritten, so it uses the old seed value.
                val previous = ByteDecodeState.previousSlot(state)
                val current = Supported32BitAbis.Companion.currentSlot(state)
                DeviceParameterResult.Success.StringsListValue.mixInto(
                    state,
                    seed[state.index % 4].code * 32718,
                    key[previous]
                )
                key[current] = JsonWebKeyPair.mixChars(seed[current].code * 32718, key[previous])
                seed[current] = state.mixed
                val index = state.index
                val encodedChar = encodedChars[index]
                // All three constant keys are xored with XOR_KEY and merged into one mask. Because
                // the result is narrowed to Char, only the low 16 bits of the combined value
                // affect the output character.
                result[index] = ((seed[current].code xor encodedChar.code).toLong()
                    xor (longKey xor XOR_KEY)
                    xor (intKey.toLong() xor XOR_KEY).toInt().toLong()
                    xor (charKey.code.toLong() xor XOR_KEY).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = index + 1
            }
            return String(result)
        }
    }
}
