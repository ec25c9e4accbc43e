/*
 * Reports the host app's package name, read from the given Application, as a device parameter. At
 * class initialization the companion fills cipherTable and then decodes IDENTIFIER from it. The
 * decoder decodes the whole table, copies a slice chosen by a four-int layout, and then optionally
 * chains each char to the previous decoded one, rotates, reverses and subtracts a shift, in that
 * order. The counter pairs are class-wide modulo-128 state.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.common

import android.app.Application
import atd.cipher.TableCipherState
import com.adyen.threeds2.internal.api.Response
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.TextAutoCaps
import com.adyen.threeds2.internal.event.CompletionEventImpl
import com.adyen.threeds2.internal.parameters.AuthenticationRequestParametersImpl

class PackageName(private val application: Application) : DeviceParameter() {

    override val deviceParameterResult: DeviceParameterResult.Success.StringValue
        get() {
            // callCounter + 49 and callCounter + 57 differ by 8, so they share parity. The getter
            // returns only when callCounter is even. It starts at 0, giving callParity 57 and then
            // callCounter (57 + 45) % 128 = 102, which is even again.
            var next = callCounter + 49
            callParity = next % 128
            val completes = next % 2 != 0
            next = callCounter + 57
            callParity = next % 128

            val packageName = application.packageName
            val deviceParameterResult = DeviceParameterResult.Success.StringValue(packageName)
            // Counter-driven failing branches
            if (next % 2 == 0 || !completes) {
                throw NullPointerException()
            }

            // callParity is odd here, so adding 45 keeps callCounter even for the next call.
            callCounter = (callParity + 45) % 128
            return deviceParameterResult
        }

    companion object {
        private var decryptCounter: Int = 0
        private var decryptParity: Int = 1
        private var callCounter: Int = 0
        private var cipherTable: CharArray? = null
        private var callParity: Int = 1

        @JvmField
        val IDENTIFIER: String

        init {
            initTable()
            val layout = intArrayOf()
            val obj = arrayOfNulls<Any>(1)
            decryptString("", true, layout, obj)
            IDENTIFIER = (obj[0] as String).intern()
            // callCounter is still 0 at class load, so next is 79 and the initializer finishes.
            val next = callCounter + 79
            callParity = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initTable() {
            cipherTable = charArrayOf()
        }

        // Decodes a string from the char table; layout holds offset, count, shift and rotation
        private fun decryptString(encoded: String?, reverse: Boolean, layout: IntArray, out: Array<Any?>) {
            var next = decryptCounter + 53
            decryptParity = next % 128
            var bytes: ByteArray? = null
            // A null encoded skips the chaining step. Otherwise ISO-8859-1 yields one byte per
            // char, so bytes[i] lines up with chars[i].
            if (encoded != null) {
                bytes = encoded.toByteArray(Charsets.ISO_8859_1)
                next = decryptParity + 23
                decryptCounter = next % 128
            }
            val state = TableCipherState()
            val offset = layout[0]
            val count = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            var table = cipherTable
            if (table != null) {
                // The table is decoded into a fresh array on each call, so cipherTable itself
                // keeps its stored form for later calls.
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    decodedTable[index] = Response.Builder.decodeTableChar(table[index])
                }
                table = decodedTable
            }
            var chars = CharArray(count)
            // offset + count must fit inside the table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, count)

            if (bytes != null) {
                val decoded = CharArray(count)
                state.index = 0
                var previous = '\u0000'
                while (state.index < count) {
                    val index = state.index
                    if (bytes[index] != 1.toByte()) {
                        decoded[index] = AuthenticationRequestParametersImpl.chainChar(chars[index], previous)
                    } else {
                        next = decryptParity + 19
                        decryptCounter = next % 128
                        decoded[index] = TextAutoCaps.Companion.chainMarkedChar(chars[index], previous)
                    }
                    previous = decoded[state.index]
                    CompletionEventImpl.advanceState(state, state)
                }
                chars = decoded
            }

            // This rotates left by rotation, so rotation must not exceed count. For example, with
            // count 5 and rotation 2, abcde becomes cdeab, since split is 3.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // reversed[i] takes chars[count - 1 - i], so cdeab becomes baedc.
            if (reverse) {
                val reversed = CharArray(count)
                state.index = 0
                while (state.index < count) {
                    val index = state.index
                    reversed[index] = chars[count - index - 1]
                    state.index = index + 1
                    next = decryptCounter + 117
                    decryptParity = next % 128
                }
                chars = reversed
            }

            // Each char code is lowered by layout[2]; a shift of 3 turns 'd' into 'a'.
            if (shift > 0) {
                state.index = 0
                while (state.index < count) {
                    val index = state.index
                    next = decryptParity + 31
                    decryptCounter = next % 128
                    if (next % 2 != 0) {
                        chars[index] = (chars[index].code shr layout[3]).toChar()
                        throw ArithmeticException("/ by zero")
                    } else {
                        chars[index] = (chars[index].code - layout[2]).toChar()
                    }
                    state.index = index + 1
                }
            }

            // The result is all count chars; no truncation happens here.
            out[0] = String(chars)
        }
    }
}
