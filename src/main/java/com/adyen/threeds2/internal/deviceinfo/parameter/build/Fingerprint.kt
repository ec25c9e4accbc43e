/*
 * Reports Build.FINGERPRINT as a string device parameter and builds IDENTIFIER once in the
 * companion initializer. The initializer sets four char keys through initKeys and then calls
 * decode. decode processes its input two characters at a time, running 16 rounds of mixRound over
 * each pair with those keys. The first length characters of the output go into a one-slot array,
 * and that string is interned.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.build

import android.os.Build
import android.text.TextUtils
import atd.decode.PairDecodeState
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods

/**
 * [DeviceParameter] for the device build fingerprint.
 *
 */
class Fingerprint : DeviceParameter() {

    /**
     * Init leaves callState at 0, so the step is 81, which is odd; callSeed becomes 81 and
     * Build.FINGERPRINT is returned.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult.Success.StringValue {
        val step = callState + 81
        callSeed = step % 128
        if (step % 2 != 0) {
            return DeviceParameterResult.Success.StringValue(Build.FINGERPRINT)
        }
        DeviceParameterResult.Success.StringValue(Build.FINGERPRINT)
        throw NullPointerException()
    }

    companion object {
        /**
         * XORed with sumKeyA and sumKeyB; the following toChar keeps only the low 16 bits.
         */
        private const val KEY_MASK = 0x7ccf099184049c05L

        private var flowState = 0
        private var flowSeed = 1
        private var sumKeyA = '\u0000'
        private var callState = 0
        private var roundKeyA = '\u0000'
        private var roundKeyB = '\u0000'
        private var sumKeyB = '\u0000'
        private var callSeed = 1

        @JvmField
        val IDENTIFIER: String

        init {
            initKeys()
            // getCapsMode with reqModes 0 returns 0, so length is 4.
            val length = TextUtils.getCapsMode("", 0, 0) + 4
            val out = arrayOfNulls<Any>(1)
            decode("", length, out)
            IDENTIFIER = (out[0] as String).intern()
            val step = callState + 99
            callSeed = step % 128
            // With callState at 0 the step is 99, which is odd, so callSeed becomes 99 and nothing
            // is thrown.
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /** Decodes an obfuscated string into the first slot of [out], two characters per block. */
        private fun decode(text: String?, length: Int, out: Array<Any?>) {
            val chars = text?.toCharArray()
            val state = PairDecodeState()
            // The input must have an even length, because each pass reads the chars at index and
            // index + 1.
            val decoded = CharArray(chars!!.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < chars.size) {
                var index = state.index
                val step = flowState + 115
                flowSeed = step % 128
                pair[0] = chars[index]
                index++
                pair[1] = chars[index]
                // sum starts at 58224 and drops by 40503 after each round, so round two uses 17721
                // and round three uses -22782.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val roundStep = flowSeed + 33
                    flowState = roundStep % 128
                    // The second char is updated first. mixRound receives it together with (first
                    // + sum) XOR ((first shl 4) + unmasked sumKeyA), then first ushr 5, then
                    // roundKeyA.
                    pair[1] = PermissionRequestedChecker.mixRound(
                        pair[1],
                        (pair[0].code + sum) xor
                            ((pair[0].code shl 4) + (sumKeyA.code.toLong() xor KEY_MASK).toInt().toChar().code),
                        pair[0].code ushr 5,
                        roundKeyA
                    )
                    // The first char is then updated the same way with sumKeyB and roundKeyB,
                    // using the already updated second char; swapping the two updates would change
                    // every result.
                    pair[0] = PermissionRequestedChecker.mixRound(
                        pair[0],
                        (pair[1].code + sum) xor
                            ((pair[1].code shl 4) + (sumKeyB.code.toLong() xor KEY_MASK).toInt().toChar().code),
                        pair[1].code ushr 5,
                        roundKeyB
                    )
                    sum -= 40503
                    round++
                    val endStep = flowSeed + 117
                    flowState = endStep % 128
                }
                // Both chars go back to the positions they came from.
                val position = state.index
                decoded[position] = pair[0]
                decoded[position + 1] = pair[1]
                // The outer loop depends on stepPair to advance state.index past the pair.
                EnabledInputMethods.Companion.stepPair(state, state)
            }
            // Only the first length characters are kept; length must not exceed the decoded size,
            // or the String constructor throws.
            out[0] = String(decoded, 0, length)
        }

        private fun initKeys() {
            // These four keys must be set before decode runs, because every round reads them.
            sumKeyA = '\u29bc'
            roundKeyA = '\u5989'
            roundKeyB = '\u024c'
            sumKeyB = '\ud248'
        }
    }
}
