/*
 * Reports one system setting as a boolean device parameter, in the same way as the other settings
 * readers. What sets it apart is the decoder, which derives a keystream by chaining a four-slot
 * seed array and a key array through MixDecodeState. For each position, MixIndexHelper and
 * Supported32BitAbis pick secondary and primary slots, mixRound and mixChar update the state and
 * both arrays, and the new seed character is XORed with the data character and three static keys.
 * The companion counters are shared between instances and the decoder.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.system

import android.app.Application
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.MixDecodeState
import atd.cipher.MixIndexHelper
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Supported32BitAbis
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SystemSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.toBooleanOrNull
import com.adyen.threeds2.internal.jose.jwk.JsonWebKeyPair

internal class SoundEffectsEnabled(
    application: Application,
    private val settings: Settings = SystemSettings(application)
) : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        // The key and mask passed to decodeString are derived from platform helper calls on fixed
        // arguments.
        val key = -2083013211 - ExpandableListView.getPackedPositionGroup(0L)
        val mask = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString("", key, "", "\u0000\u0000\u0000\u0000", mask, out)
        // A null from settings.get skips to the failure branch.
        val value = settings.get((out[0] as String).intern())
        if (value != null) {
            // Text that toBooleanOrNull rejects gives null and falls through to the failure below.
            val flag = value.toBooleanOrNull()
            if (flag != null) {
                val round = decodeStateA + 91
                decodeStateB = round % 128
                return DeviceParameterResult.Success.BooleanValue(flag)
            }
        }
        // Both the missing and the unreadable case return this failure after stepping decodeStateA
        // from decodeStateB.
        val failure = DeviceParameterResult.Failure(reason = DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        val round = decodeStateB + 105
        decodeStateA = round % 128
        return failure
    }

    companion object {

        @JvmField
        val IDENTIFIER: String

        private var decodeStateD: Int = 0
        private var decodeStateC: Int = 1
        private var decodeIntKey: Int = 0
        private var decodeCharKey: Char = '\u0000'
        private var decodeStateA: Int = 0
        private var decodeLongKey: Long = 0
        private var decodeStateB: Int = 1

        init {
            initDecodeKeys()
            // Here the key and mask come from other platform calls than at call time, so the two
            // decodes use different parameters.
            val key = Color.blue(0)
            @Suppress("DEPRECATION")
            val mask = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 39689).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString("", key, "", "\u0000\u0000\u0000\u0000", mask, out)
            IDENTIFIER = (out[0] as String).intern()
            // The throw is reached only on an even sum; at first load decodeStateA is 0, giving
            // 77, so initialization completes.
            val round = decodeStateA + 77
            decodeStateB = round % 128
            if (round % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initDecodeKeys() {
            // All three keys feed the final XOR of every decoded character, so changing any one of
            // them changes the output.
            decodeIntKey = -1398444893
            decodeCharKey = '\u263d'
            decodeLongKey = 8434283792442861117L
        }

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decodeString(seedText: String, key: Int, encoded: String, keyText: String, mask: Char, out: Array<Any?>) {
            // The counters are stepped several times before decoding, and none of these steps
            // affects the result.
            val round = decodeStateC + 15
            var next = round % 128
            decodeStateD = next
            next += 45
            decodeStateC = next % 128
            val keyChars = keyText.toCharArray()
            val dataRound = decodeStateC + 9
            decodeStateD = dataRound % 128
            val data = encoded.toCharArray()
            val seedRound = decodeStateC + 31
            decodeStateD = seedRound % 128
            val seedChars = seedText.toCharArray()
            val state = MixDecodeState()
            val length = seedChars.size
            val seed = CharArray(length)
            val keyLength = keyChars.size
            val keyState = CharArray(keyLength)
            // The seed and key texts are copied, so the working arrays can be mutated without
            // touching the caller's strings.
            System.arraycopy(seedChars, 0, seed, 0, length)
            System.arraycopy(keyChars, 0, keyState, 0, keyLength)
            // mask perturbs only the first seed character, and key is added only to the third key
            // character.
            seed[0] = (seed[0].code xor mask.code).toChar()
            keyState[2] = (keyState[2].code + key).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                val loopRound = decodeStateC + 101
                decodeStateD = loopRound % 128
                // Both indices are taken from the state before mixRound changes it.
                val secondary = MixIndexHelper.secondaryIndex(state)
                val primary = Supported32BitAbis.primaryIndex(state)
                // mixRound updates state.value from the seed character at index modulo 4 times
                // 32718 and the key character at the secondary index.
                DeviceParameterResult.Success.StringsListValue.mixRound(
                    state,
                    seed[state.index % 4].code * 32718,
                    keyState[secondary]
                )
                // The key slot at the primary index is overwritten, so later positions see the
                // updated key array.
                keyState[primary] = JsonWebKeyPair.mixChar(seed[primary].code * 32718, keyState[secondary])
                // Writing state.value back into the seed makes each keystream character depend on
                // every earlier position.
                seed[primary] = state.value
                val index = state.index
                val current = data[index]
                // Each static key is XORed with the same fixed constant and narrowed (the int and
                // char keys to Int, and the char key further to Char), then everything is folded
                // at Long width and cut to a Char.
                result[index] = ((seed[primary].code xor current.code).toLong()
                    xor (decodeLongKey xor 0x750C986C2764263DL)
                    xor (decodeIntKey.toLong() xor 0x750C986C2764263DL).toInt().toLong()
                    xor (decodeCharKey.code.toLong() xor 0x750C986C2764263DL).toInt().toChar().code.toLong()).toInt().toChar()
                // Unlike the other decoders, this loop advances the index itself.
                state.index = index + 1
            }
            // The result holds exactly one character for each character of encoded.
            out[0] = String(result)
        }
    }
}
