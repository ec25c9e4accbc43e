/*
 * Reports whether the device is running in safe mode, as reported by the app's PackageManager, and
 * returns it as a boolean device-parameter result. When the class loads, the companion builds
 * IDENTIFIER by decoding a four-character table with a fixed key. The seed, length and offset for
 * that decoding come from Android platform calls. All instances share the companion's counters,
 * which every call rewrites modulo 128.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager

import android.app.Application
import android.graphics.ImageFormat
import android.view.ViewConfiguration
import atd.decoding.CharDecodeState
import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class IsSafeMode(private val application: Application) : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        val step = stateFlag + 63
        stateCounter = step % 128
        // Safe mode is always a boolean, so this parameter only ever yields a Success value and
        // has no Failure path.
        val value: DeviceParameterResult = DeviceParameterResult.Success.BooleanValue(readSafeMode())
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        stateFlag = (stateCounter + 97) % 128
        return value
    }

    protected fun readSafeMode(): Boolean {
        stateCounter = (stateFlag + 89) % 128
        // PackageManager is queried again on each call, so a change in safe mode shows up without
        // creating a new instance.
        val safeMode = application.packageManager.isSafeMode
        stateFlag = (stateCounter + 125) % 128
        return safeMode
    }

    companion object {
        /**
         * These counters live in the companion, so every IsSafeMode instance and thread shares
         * them. Each write is reduced modulo 128, which keeps them in the range 0 to 127.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var decodeKey = 0L
        private lateinit var encodedChars: CharArray
        private var stateCounter = 1
        private var stateFlag = 0

        @JvmField
        val IDENTIFIER: String

        init {
            // This call must come first. decodeString reads encodedChars and decodeKey, and
            // encodedChars is lateinit, so reading it before it is set throws
            // UninitializedPropertyAccessException.
            initDecodeTables()
            val seed = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
            // offset plus length must not exceed the four entries of encodedChars. Otherwise the
            // first decoding loop throws ArrayIndexOutOfBoundsException.
            val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 4
            val offset = ViewConfiguration.getWindowTouchSlop() shr 8
            val result = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, result)
            // intern() makes equal strings share one instance, so other code can compare them by
            // reference.
            IDENTIFIER = (result[0] as String).intern()
            val step = stateCounter + 25
            stateFlag = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initDecodeTables() {
            decodeKey = 3041891534033697382L
            encodedChars = charArrayOf('\uaa09', '\uba57', '\u8a26', '\u9af6')
        }

        // Decodes `length` chars of the encoded table starting at `offset` into result[0].
        private fun decodeString(seed: Char, length: Int, offset: Int, result: Array<Any?>) {
            // Decoding takes two passes. The first pass fills a LongArray, one decodeChar result
            // per index. The second pass narrows each long to a Char, and toInt().toChar() keeps
            // only the low 16 bits.
            val state = CharDecodeState()
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < length) {
                decodeCounterB = (decodeCounterA + 79) % 128
                // decodeChar receives four things: the table entry at offset plus the index after
                // encodedValueOf converts it, the index itself, the shared key and the seed. The
                // same entry can therefore decode differently at different positions.
                decoded[state.index] = GetInstallerPackageName.Companion.decodeChar(
                    NoEntryChallengeInput.encodedValueOf(encodedChars[offset + state.index]),
                    state.index,
                    decodeKey,
                    seed
                )
                // The loop ends only when advanceIndex moves state.index up to length.
                CancelledChallengeInput.advanceIndex(state, state)
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val step = decodeCounterB + 39
                decodeCounterA = step % 128
                chars[state.index] = decoded[state.index].toInt().toChar()
                CancelledChallengeInput.advanceIndex(state, state)
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }
            // The string goes into the one-slot array, so the caller reads it from result[0].
            result[0] = String(chars)
        }
    }
}
