/*
 * Reports the screen's density scale factor as a float device parameter, read from the display
 * metrics inherited from DisplayMetricsDeviceParameter. The companion's init fills stringData
 * first and then builds IDENTIFIER once, because decodeString reads that array. decodeString
 * copies a slice of the unmasked data. It may then recompute each char from a per-char flag in
 * data. After that it rotates, reverses and shifts the chars, in that order.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.displaymetrics

import android.app.Application

import atd.decoding.DecodingIndex

import com.adyen.threeds2.internal.api.Response
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.TextAutoCaps
import com.adyen.threeds2.internal.event.CompletionEventImpl
import com.adyen.threeds2.internal.parameters.AuthenticationRequestParametersImpl

class Density(application: Application) : DisplayMetricsDeviceParameter(application) {

    override val deviceParameterResult: DeviceParameterResult.Success.FloatValue
        get() = DeviceParameterResult.Success.FloatValue(displayMetrics.density)

    companion object {

        @JvmField
        val IDENTIFIER: String
        private var stringData: CharArray? = null

        init {
            // This must run before decodeString, which copies its characters from stringData.
            initStringData()
            IDENTIFIER = decodeString("", true, intArrayOf()).intern()
        }

        /**
         * Decodes an obfuscated string constant from [stringData].
         * [params] holds offset, length, shift and rotation.
         */
        private fun decodeString(data: String?, reverse: Boolean, params: IntArray): String {
            val bytes = data?.toByteArray(Charsets.ISO_8859_1)
            val state = DecodingIndex()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Unmasking writes into a new array, so stringData itself stays in its masked form for
            // later calls.
            var source = stringData
            if (source != null) {
                val unmasked = CharArray(source.size)
                for (i in source.indices) {
                    unmasked[i] = Response.Builder.unmaskChar(source[i])
                }
                source = unmasked
            }
            var chars = CharArray(length)
            // Kotlin passes the nullable source through, so a null stringData makes
            // System.arraycopy throw NullPointerException. An offset plus length past its end
            // throws IndexOutOfBoundsException.
            System.arraycopy(source, offset, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val i = state.index
                    decoded[i] = if (bytes[i].toInt() == 1) {
                        TextAutoCaps.Companion.decodeFlaggedChar(chars[i], previous)
                    } else {
                        AuthenticationRequestParametersImpl.decodePlainChar(chars[i], previous)
                    }
                    previous = decoded[state.index]
                    CompletionEventImpl.advanceIndex(state, state)
                }
                chars = decoded
            }
            // This rotates left by rotation places. For example, "abcde" with rotation 2 gives
            // split 3, so "ab" moves to positions 3–4 and "cde" to 0–2, giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    // This subtracts params[2], which is the same value as shift, from every char
                    // code. For example, 'd' with shift 3 becomes 'a'.
                    chars[state.index] = (chars[state.index].code - params[2]).toChar()
                    state.index++
                }
            }
            return String(chars)
        }

        private fun initStringData() {
            stringData = charArrayOf()
        }
    }
}
