/*
 * Reads one value from an injected Settings source and reports it as a boolean device parameter.
 * Both the lookup key and the static IDENTIFIER come from the companion's decode function, which
 * needs initKeys to have set its key fields first. A parseable value yields BooleanValue, and
 * anything else yields Failure(NULL_OR_BLANK). Static counters shared by every instance choose
 * which arguments a call passes to decode.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.global

import android.app.Application
import android.graphics.Color
import android.media.AudioTrack
import android.view.ViewConfiguration
import atd.cipher.CipherState
import atd.cipher.CipherSteps
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Success.BooleanValue
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Success.StringsListValue
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Supported32BitAbis
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.GlobalSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.toBooleanOrNull
import com.adyen.threeds2.internal.jose.jwk.JsonWebKeyPair

/**
 * Contains device parameter instance for Auto Time.
 *
 * @constructor
 *
 * @param application The application used to create the default settings.
 * @param settings [GlobalSettings] that wraps [Settings.Global].
 */
internal class AutoTime internal constructor(
    application: Application,
    private val settings: Settings = GlobalSettings(application)
) : DeviceParameter() {

    /**
     * The parity of resultCounter + 1 picks the decode arguments. For example, resultCounter 19,
     * as set during companion initialization, gives 20, which is even, so the first branch runs.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult {
        val counter = resultCounter + 1
        resultFlag = counter % 128
        val value = if (counter % 2 == 0) {
            settings.get(
                decode(
                    "",
                    -923782081 - (ViewConfiguration.getTapTimeout() shr 16),
                    "",
                    "\u0000\u0000\u0000\u0000",
                    Color.green(0).toChar()
                ).intern()
            )
        } else {
            // Color.green(1) reads bits 8 to 15 of 1, which are 0, and Color.green(0) is also 0,
            // so both branches pass a zero seed and differ only in shift.
            settings.get(
                decode(
                    "",
                    ViewConfiguration.getTapTimeout() % 97 * -923782081,
                    "",
                    "\u0000\u0000\u0000\u0000",
                    Color.green(1).toChar()
                ).intern()
            )
        }
        // A null value and a value that toBooleanOrNull cannot parse both reach the failure path.
        value?.toBooleanOrNull()?.let {
            val next = resultCounter + 77
            resultFlag = next % 128
            return BooleanValue(it)
        }
        val failure = Failure(NULL_OR_BLANK)
        val next = resultCounter + 63
        resultFlag = next % 128
        return failure
    }

    internal companion object {

        /**
         * Xored into keyLong, keyInt and keyChar inside decode before they affect any output
         * character.
         */
        private const val KEY_MASK = 0x750c986c2764263dL

        // Counters that only steer opaque branches.
        private var decodeCounter = 0
        private var decodeFlag = 1
        private var resultFlag = 0
        private var keyChar = '\u0000'
        private var keyInt = 0
        private var keyLong = 0L
        private var resultCounter = 1

        @JvmField
        val IDENTIFIER: String

        init {
            // Must precede decode, which reads keyLong, keyInt and keyChar for every character and
            // would otherwise see their zero defaults.
            initKeys()
            val argb = Color.argb(0, 0, 0, 0)
            val minVolume = AudioTrack.getMinVolume()
            // Subtracts the sign of the minimum AudioTrack volume (-1, 0 or 1) from 42884, so a
            // minimum of 0.0f gives char 42884.
            val seed = (42884 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
            IDENTIFIER = decode("", argb, "", "\u0000\u0000\u0000\u0000", seed).intern()
            // Nothing above writes resultFlag, so it is still 0 and resultCounter becomes 19.
            val counter = resultFlag + 19
            resultCounter = counter % 128
        }

        private fun initKeys() {
            keyInt = -935725067
            keyChar = '\u263d'
            keyLong = 8434283792442861117L
        }

        /**
         * Decodes an obfuscated string constant.
         */
        private fun decode(key: String, shift: Int, encoded: String, block: String, seed: Char): String {
            val counter = decodeCounter + 119
            decodeFlag = counter % 128
            val blockSource = block.toCharArray()
            if (counter % 2 == 0) {
                val unused = 80 / 0
            }
            val encodedChars = encoded.toCharArray()
            val keySource = key.toCharArray()
            val state = CipherState()
            val keyChars = keySource.copyOf()
            val blockChars = blockSource.copyOf()
            // The seed alters only the first key character, and shift alters only block character
            // 2. There toChar keeps the low 16 bits of shift and the sum wraps within the char
            // range.
            keyChars[0] = (keyChars[0].code xor seed.code).toChar()
            blockChars[2] = (blockChars[2].code + shift.toChar().code).toChar()
            val result = CharArray(encodedChars.size)
            state.position = 0
            while (state.position < encodedChars.size) {
                val before = decodeCounter + 119
                decodeFlag = before % 128
                // The indexes come from state. The target slots of blockChars and keyChars are
                // overwritten, so each later position mixes the updated arrays.
                val source = CipherSteps.sourceIndex(state)
                val target = Supported32BitAbis.targetIndex(state)
                // Leaves its result in state.output, which becomes the new keyChars[target].
                StringsListValue.mixBlock(state, keyChars[state.position % 4].code * 32718, blockChars[source])
                blockChars[target] = JsonWebKeyPair.mixChar(keyChars[target].code * 32718, blockChars[source])
                keyChars[target] = state.output
                val position = state.position
                // Xors the updated key char, the encoded char and the three masked key fields.
                // keyInt is cut to 32 bits and keyChar to 16 bits after masking, and the final
                // toChar keeps the low 16 bits.
                result[position] = (keyChars[target].code.toLong() xor
                    encodedChars[position].code.toLong() xor
                    (keyLong xor KEY_MASK) xor
                    (keyInt.toLong() xor KEY_MASK).toInt().toLong() xor
                    (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.position = position + 1
                val after = decodeCounter + 1
                decodeFlag = after % 128
            }
            return String(result)
        }
    }
}
