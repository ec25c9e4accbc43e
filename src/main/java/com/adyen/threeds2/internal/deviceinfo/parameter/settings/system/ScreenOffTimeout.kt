/*
 * Reports one system setting as a positive integer device parameter. The setting's key comes from
 * the companion's decodeString and is read through the injected Settings. toPositiveIntOrNull
 * turns the text into an IntValue, and every other outcome becomes a NULL_OR_BLANK failure. The
 * decoder has ChainDecodeState.unpack expand the input into a character array whose first four
 * entries seed the rest. Every path in getDeviceParameterResult steps the companion counters
 * shared with the decoder.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.system

import android.app.Application
import android.media.AudioTrack
import android.view.MotionEvent
import atd.cipher.ChainDecodeState
import com.adyen.threeds2.ChallengeResult
import com.adyen.threeds2.advanceChainIndex
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SystemSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.toPositiveIntOrNull

internal class ScreenOffTimeout(
    application: Application,
    private val settings: Settings = SystemSettings(application)
) : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        val minVolume = AudioTrack.getMinVolume()
        // The sign of the platform's minimum volume maps to 1, 0 or -1 as the decode key.
        val key = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
        val out = arrayOfNulls<Any>(1)
        decodeString("", key, out)
        val `get` = settings.get((out[0] as String).intern())
        if (`get` != null) {
            val number = `get`.toPositiveIntOrNull()
            val valueOf: DeviceParameterResult.Success.IntValue?
            if (number == null) {
                valueOf = null
                val round = decodeStateA + 61
                decodeStateB = round % 128
            } else {
                valueOf = DeviceParameterResult.Success.IntValue(number)
            }
            if (valueOf != null) {
                // Success returns the IntValue built above after stepping the counter.
                val round = decodeStateA + 119
                decodeStateB = round % 128
                return valueOf
            }
        }
        // A missing setting and an unparsable one share this failure and its counter step.
        val failure = DeviceParameterResult.Failure(reason = DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        val round = decodeStateA + 19
        decodeStateB = round % 128
        return failure
    }

    companion object {

        /**
         * IDENTIFIER is assigned in init from decodeString's output and exposed to Java as a
         * static field.
         */
        @JvmField
        val IDENTIFIER: String

        private var decodeStateD: Int = 0
        private var decodeStateC: Int = 1
        private var decodeStateA: Int = 1
        private var decodeLongKey: Long = 0
        private var decodeStateB: Int = 0

        init {
            initDecodeKeys()
            val out = arrayOfNulls<Any>(1)
            // initDecodeKeys has already set decodeLongKey, which both unpack and unscrambleChar
            // read.
            decodeString("", -1 - MotionEvent.axisFromString(""), out)
            IDENTIFIER = (out[0] as String).intern()
            // The throw happens only on an odd sum; at first load decodeStateA is 1, giving 74, so
            // initialization completes.
            val round = decodeStateA + 73
            decodeStateB = round % 128
            if (round % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initDecodeKeys() {
            decodeLongKey = -9141374445743771717L
        }

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decodeString(encoded: String, key: Int, out: Array<Any?>) {
            // The counters are stepped on entry, independent of the input.
            val round = decodeStateD + 49
            decodeStateC = round % 128
            val chars = encoded.toCharArray()
            val state = ChainDecodeState()
            // unpack expands the input using decodeLongKey XOR a fixed mask together with key, and
            // positions 0 to 3 of its result serve as the seed.
            val decoded = ChainDecodeState.unpack(decodeLongKey xor 0x1E22CD2F140BC253L, chars, key)
            state.index = 4
            val next = decodeStateC + 69
            decodeStateD = next % 128
            while (state.index < decoded.size) {
                val index = state.index
                // offset counts positions from the first payload character, so index 4 has offset
                // 0.
                state.offset = index - 4
                // Each payload character is XORed with the seed at index modulo 4 and unscrambled
                // with its offset; for example, index 6 uses seed position 2 and offset 2.
                decoded[index] = ChallengeResult.Cancelled.unscrambleChar(
                    decoded[index].code xor decoded[index % 4].code,
                    state.offset,
                    decodeLongKey
                )
                // advanceChainIndex is the only thing that moves state.index, so the loop ends
                // only through it.
                advanceChainIndex(state, state)
            }
            // the first four characters only seed the decoding
            out[0] = String(decoded, 4, decoded.size - 4)
        }
    }
}
