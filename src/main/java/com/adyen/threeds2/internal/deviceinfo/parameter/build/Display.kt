/*
 * Reports Build.DISPLAY as a string device parameter and builds IDENTIFIER once in the companion
 * initializer. The initializer calls initKeys to set encodedChars and then runs decode on a
 * parameter array. decode copies a slice of the transformed char table and applies its steps in a
 * fixed order: chained per-character mixing against an optional text, a left rotation, a reversal,
 * and finally a subtraction shift. The result goes into a one-slot array and is interned. The flow
 * and call counters are shared companion state advanced modulo 128.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.build

import android.os.Build
import atd.decode.CharDecodeState
import com.adyen.threeds2.internal.api.Response
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.TextAutoCaps
import com.adyen.threeds2.internal.event.CompletionEventImpl
import com.adyen.threeds2.internal.parameters.AuthenticationRequestParametersImpl

/**
 * [DeviceParameter] for the device build display.
 *
 */
class Display : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult.Success.StringValue {
        // Both counter updates wrap one unconditional path. With callSeed at 43, the step is 54,
        // callState becomes 54, and the next step of 145 sets callSeed to 17.
        val step = callSeed + 11
        callState = step % 128
        val value = DeviceParameterResult.Success.StringValue(Build.DISPLAY)
        val nextStep = callState + 91
        callSeed = nextStep % 128
        return value
    }

    companion object {
        private var flowState = 0
        private var flowSeed = 1
        private var callState = 0
        private var encodedChars: CharArray? = null
        private var callSeed = 1

        @JvmField
        val IDENTIFIER: String

        init {
            initKeys()
            val params = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode(null, true, params, out)
            IDENTIFIER = (out[0] as String).intern()
            // callState is still 0, so the step is 43, which is odd; callSeed becomes 43 and
            // nothing is thrown.
            val step = callState + 43
            callSeed = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException()
            }
        }

        /** Decodes an obfuscated string into the first slot of [out]. */
        private fun decode(text: String?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            var bytes: ByteArray? = null
            var step = flowState
            val firstStep = step + 5
            flowSeed = firstStep % 128
            // When text is present it is encoded as ISO-8859-1, giving one byte per character;
            // each byte acts as a per-position flag in the mixing loop.
            if (text != null) {
                step += 83
                flowSeed = step % 128
                bytes = text.toByteArray(Charsets.ISO_8859_1)
            }
            val state = CharDecodeState()
            // params holds, in order, the start index into the table, the output length, a
            // subtraction shift and a rotation count. Shift and rotation only take effect when
            // they are positive.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Each table char goes through transformChar into a fresh array; encodedChars itself
            // is never modified.
            var table = encodedChars
            if (table != null) {
                val size = table.size
                val transformed = CharArray(size)
                for (index in 0 until size) {
                    transformed[index] = Response.Builder.transformChar(table[index])
                }
                table = transformed
            }
            var chars = CharArray(length)
            // start plus length must lie inside the table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length)
            if (bytes != null) {
                val mixStep = flowState + 119
                flowSeed = mixStep % 128
                val mixed: CharArray
                var previous: Char
                if (mixStep % 2 == 0) {
                    mixed = CharArray(length)
                    state.index = 1
                    previous = '\u0001'
                } else {
                    mixed = CharArray(length)
                    state.index = 0
                    previous = '\u0000'
                }
                while (state.index < length) {
                    val index = state.index
                    var loopStep = flowSeed
                    flowState = (loopStep + 95) % 128
                    // A flag byte of 1 folds the char with the previous output via foldChar; any
                    // other byte uses mixChar. Each output then becomes previous for the next
                    // position, chaining the whole run.
                    if (bytes[index] == 1.toByte()) {
                        loopStep += 29
                        flowState = loopStep % 128
                        if (loopStep % 2 != 0) {
                            mixed[index] = TextAutoCaps.Companion.foldChar(chars[index], previous)
                            throw ArithmeticException()
                        } else {
                            mixed[index] = TextAutoCaps.Companion.foldChar(chars[index], previous)
                        }
                    } else {
                        mixed[index] = AuthenticationRequestParametersImpl.mixChar(chars[index], previous)
                    }
                    previous = mixed[state.index]
                    // The loop depends on stepIndex to move state.index forward, since nothing
                    // else here changes it.
                    CompletionEventImpl.stepIndex(state, state)
                }
                chars = mixed
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // This is a left rotation. With length 5 and rotation 2, split is 3 and "abcde"
                // becomes "cdeab".
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= length) {
                        break
                    }
                    // Mirrors the array, so "abc" becomes "cba".
                    reversed[index] = chars[length - index - 1]
                    index++
                    state.index = index
                }
                chars = reversed
            }
            if (shift > 0) {
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= length) {
                        break
                    }
                    // params[2] is the same value as shift, so with shift 3 each 'd' becomes 'a'.
                    chars[index] = chars[index] - params[2]
                    index++
                    state.index = index
                }
            }
            out[0] = String(chars)
        }

        private fun initKeys() {
            encodedChars = charArrayOf()
        }
    }
}
