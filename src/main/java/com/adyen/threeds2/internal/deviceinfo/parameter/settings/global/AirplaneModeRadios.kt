/*
 * Reports one global Android setting as a string device parameter. The companion decodes
 * IDENTIFIER from the lookup table when the class loads. On each read, the getter decodes a key,
 * looks it up through Settings and wraps a non-null value as a StringValue. The parity and seed
 * counters live in the companion and are shared by every instance, so the branch the getter takes
 * depends on the values the init block leaves behind.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.global

import android.app.Application
import android.text.TextUtils
import android.view.KeyEvent
import atd.decoding.CharCursor
import com.adyen.threeds2.internal.api.Request
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.GlobalSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.VibrateOn
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.Is6GhzBandSupported

/**
 * Settings defaults to GlobalSettings built from the application, but any other Settings can be
 * passed in, and the getter only calls its get method.
 */
internal class AirplaneModeRadios(
    application: Application,
    private val settings: Settings = GlobalSettings(application)
) : DeviceParameter() {

    override val deviceParameterResult: DeviceParameterResult
        get() {
            // callSeed is written only by the init block, which leaves it at 99 (callParity 0 plus
            // 99). So here step is 136 and callParity becomes 8, and because step is even the
            // second branch runs on every call.
            val step = callSeed + 37
            callParity = step % 128
            val value: String?
            if (step % 2 != 0) {
                val offset = 77 % TextUtils.indexOf("", "")
                val out = arrayOfNulls<Any>(1)
                decode(null, offset, null, "", out)
                value = settings.get((out[0] as String).intern())
                if (value != null) {
                    return DeviceParameterResult.Success.StringValue(value)
                }
            } else {
                val offset = 127 - TextUtils.indexOf("", "")
                val out = arrayOfNulls<Any>(1)
                decode(null, offset, null, "", out)
                // The decoded key is interned before the lookup. A null from Settings falls
                // through to the failure below instead of returning.
                value = settings.get((out[0] as String).intern())
                if (value != null) {
                    return DeviceParameterResult.Success.StringValue(value)
                }
            }
            // This is reached only when Settings returns null. The value is not checked for
            // blankness, so a non-null empty value still returns a success above.
            val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            // This update writes only callParity. callSeed stays where the init block left it.
            val next = callSeed + 57
            callParity = next % 128
            return failure
        }

    companion object {
        /**
         * These are running counters kept modulo 128. decodeTable, decodeKey and the two source
         * flags are filled by initDecodeTables before decode first reads them.
         */
        private var decodeParity = 0
        private var decodeSeed = 1
        private var useByteSource = false
        private var decodeTable: CharArray? = null
        private var useCharSource = false
        private var decodeKey = 0
        private var callParity = 0
        private var callSeed = 0

        /**
         * IDENTIFIER is decoded once during companion initialisation and interned, so all
         * instances share one string.
         */
        @JvmField
        val IDENTIFIER: String

        /**
         * initDecodeTables must run before decode, because decode reads the table, the key and the
         * flags that it sets.
         */
        init {
            callSeed = 1
            initDecodeTables()
            val offset = KeyEvent.getDeadChar(0, 0) + 127
            val out = arrayOfNulls<Any>(1)
            decode(null, offset, null, "", out)
            IDENTIFIER = (out[0] as String).intern()
            val step = callParity + 99
            callSeed = step % 128
        }

        // Decodes an obfuscated string from one of three sources through the lookup table and stores it in out[0].
        private fun decode(codes: IntArray?, offset: Int, text: String?, bytesText: String?, out: Array<Any?>) {
            // The table is copied through unmaskChar into a new array on each call, so decodeTable
            // itself is never modified. keyOffset is recomputed from decodeKey on each call as
            // well.
            val seedStep = decodeSeed + 75
            decodeParity = seedStep % 128
            val bytes = bytesText?.toByteArray(charset(""))
            var chars: CharArray? = null
            if (text != null) {
                val textStep = decodeSeed + 21
                decodeParity = textStep % 128
                chars = text.toCharArray()
            }
            val state = CharCursor()
            var table = decodeTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    mapped[index] = Is6GhzBandSupported.unmaskChar(table[index])
                }
                table = mapped
            }
            val keyOffset = Request.keyOffset(decodeKey)
            // The byte source is tested first, so with both flags set this path is taken and text
            // and codes are ignored. bytesText must be non-null here.
            if (useByteSource) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    var limit = state.length
                    if (index >= limit) {
                        out[0] = String(result)
                        return
                    }
                    // Decrementing limit makes bytes[limit - index] read from the end, so the
                    // output reverses the input. For example, with three bytes, result[0] takes
                    // bytes[2] and result[2] takes bytes[0].
                    limit--
                    result[index] = (table!![bytes[limit - index] + offset].code - keyOffset).toChar()
                    // The loop ends only once advanceCursor moves state.index up to state.length,
                    // because nothing else here increments it.
                    VibrateOn.advanceCursor(state, state)
                }
            }
            // On the char path, each char code is lowered by offset before the table lookup, and
            // the output is reversed as on the byte path.
            if (useCharSource) {
                val charStep = decodeSeed + 85
                val parity = charStep % 128
                decodeParity = parity
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                val nextStep = parity + 55
                decodeSeed = nextStep % 128
                while (true) {
                    val index = state.index
                    var limit = state.length
                    if (index >= limit) {
                        break
                    }
                    limit--
                    result[index] = (table!![chars[limit - index].code - offset].code - keyOffset).toChar()
                    VibrateOn.advanceCursor(state, state)
                }
                out[0] = String(result)
                return
            }
            // The int-code path runs only when neither flag is set, and codes must be non-null.
            state.length = codes!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (true) {
                var index = state.index
                var limit = state.length
                if (index >= limit) {
                    break
                }
                // decodeSeed does not change inside this loop, so loopStep, and therefore the
                // branch it selects, is the same for every element of one call.
                val loopStep = decodeSeed + 87
                decodeParity = loopStep % 128
                if (loopStep % 2 == 0) {
                    limit--
                    result[index] = (table!![codes[limit - index] - offset].code - keyOffset).toChar()
                    index++
                } else {
                    result[index] = (table!![codes[limit / 1 * index] / offset].code * keyOffset).toChar()
                    index = index shl 0
                }
                state.index = index
            }
            out[0] = String(result)
        }

        /**
         * This fills the shared decode state. The init block calls it before its decode call.
         */
        private fun initDecodeTables() {
            decodeKey = -386062108
            useCharSource = true
            useByteSource = true
            decodeTable = charArrayOf()
        }
    }
}
