/*
 * Reads one system setting, whose key is the companion's IDENTIFIER, and reports it as a positive
 * integer, or as a NULL_OR_BLANK failure when there is none. IDENTIFIER is built once, when the
 * companion initialises, by decryptString. decryptString copies a slice of the decoded key table,
 * then optionally chains each char to the previous one, rotates, reverses and subtracts a shift.
 * The companion's key table must be filled before IDENTIFIER is computed. flowCounter and
 * flowState are shared between calls, and their parity picks some of the branches.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.system

import android.app.Application
import atd.decoding.IndexState
import com.adyen.threeds2.internal.api.Response
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure.Reason
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SystemSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.toPositiveIntOrNull
import com.adyen.threeds2.internal.event.CompletionEventImpl
import com.adyen.threeds2.internal.parameters.AuthenticationRequestParametersImpl

/**
 * Device parameter read from the system settings as a positive integer.
 *
 * @param application Application instance.
 * @param settings    Settings instance.
 */
class MuteStreamsAffected(
    application: Application,
    private val settings: Settings = SystemSettings(application)
) : DeviceParameter() {

    /**
     * Looks up the setting under IDENTIFIER and converts it; if either the lookup or the
     * conversion gives null, the elvis falls through to a NULL_OR_BLANK failure instead of a
     * value.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult {
        return settings[IDENTIFIER]?.toPositiveIntOrNull()?.let { positiveIntOrNull ->
            DeviceParameterResult.Success.IntValue(positiveIntOrNull)
        } ?: DeviceParameterResult.Failure(Reason.NULL_OR_BLANK)
    }

    companion object {

        /**
         * Counters kept modulo 128 and rewritten at almost every step of decryptString; the
         * reverse and shift steps choose their path from the parity of the sum they compute from
         * them.
         */
        private var flowCounter = 0
        private var flowState = 1
        /**
         * Raw key table that decryptString slices from; it is never modified in place, since each
         * call decodes into a fresh array.
         */
        private var keyTable: CharArray? = null

        /**
         * Companion initialisers run in textual order, so this block must stay above IDENTIFIER
         * for the table to be set before decryptString reads it.
         */
        init {
            initKeyTable()
        }

        /**
         * The canonical identifier for [MuteStreamsAffected].
         */
        @JvmField
        val IDENTIFIER: String = decryptString("", true, intArrayOf()).intern()

        private fun initKeyTable() {
            keyTable = charArrayOf()
        }

        /**
         * Decodes a string from the key table: keys hold the table offset, the length,
         * the value to subtract from each char and the rotation.
         */
        private fun decryptString(source: String?, reverse: Boolean, keys: IntArray): String {
            // One byte per char of the slice: a byte equal to 1 sends that char to the flagged
            // decoder, and any other value sends it to the chained decoder. A null source skips
            // chaining entirely.
            val flags: ByteArray? = source?.toByteArray(charset(""))
            val state = IndexState()
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var table = keyTable
            // Each table entry passes through decodeKeyChar into a new array, and only the local
            // reference is replaced.
            if (table != null) {
                val step = flowCounter + 49
                flowState = step % 128
                val tableLength = table.size
                val decoded = CharArray(tableLength)
                for (i in 0 until tableLength) {
                    decoded[i] = Response.Builder.decodeKeyChar(table[i])
                }
                table = decoded
            }
            var chars = CharArray(length)
            // offset plus length must lie within the decoded table, or System.arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length)
            // Each char is chained with the previously decoded one
            if (flags != null) {
                val step = flowState + 115
                flowCounter = step % 128
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (true) {
                    val index = state.index
                    if (index >= length) {
                        break
                    }
                    if (flags[index] == 1.toByte()) {
                        decoded[index] = (null as TextAutoCaps.Companion?)!!.decodeFlaggedChar(chars[index], previous)
                    } else {
                        decoded[index] = AuthenticationRequestParametersImpl.decodeChainedChar(chars[index], previous)
                    }
                    // The decoded result, not the encoded input, feeds the next char, so an error
                    // at one index carries through every later char.
                    previous = decoded[state.index]
                    CompletionEventImpl.advanceIndex(state, state)
                    val next = flowState + 63
                    flowCounter = next % 128
                }
                chars = decoded
            }
            // Rotates left by rotation places. For example, with length 5 and rotation 2, split is
            // 3, so "abcde" becomes "cdeab": copy[0..1] lands at the end and copy[2..4] moves to
            // the front.
            if (rotation > 0) {
                val step = flowState + 37
                flowCounter = step % 128
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Fills a new array back to front, so "abc" becomes "cba", and then replaces chars
            // with it once the index reaches length.
            if (reverse) {
                val step = flowCounter + 101
                flowState = step % 128
                val reversed = CharArray(length)
                state.index = if (step % 2 == 0) 1 else 0
                while (true) {
                    var index = state.index
                    if (index >= length) {
                        chars = reversed
                        break
                    }
                    reversed[index] = chars[length - index - 1]
                    index++
                    state.index = index
                }
            }
            if (shift > 0) {
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= length) {
                        break
                    }
                    val step = flowState + 53
                    var counter = step % 128
                    flowCounter = counter
                    if (step % 2 != 0) {
                        chars[index] = (chars[index].code / keys[3]).toChar()
                        index *= 1
                    } else {
                        // Subtracts the shift from each char code; for example, 'e' (101) with a
                        // shift of 4 gives 'a' (97).
                        chars[index] = (chars[index].code - keys[2]).toChar()
                        index++
                    }
                    state.index = index
                    counter += 33
                    flowState = counter % 128
                }
            }
            // The result is built from the final char array after all the enabled steps have run
            // in this fixed order.
            return String(chars)
        }
    }
}
