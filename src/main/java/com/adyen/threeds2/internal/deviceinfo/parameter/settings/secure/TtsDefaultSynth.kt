/*
 * Reads the secure setting that names the speech engine in use and reports it as a positive
 * integer device parameter, or as a failure. The setting name comes from coreSettings. It walks
 * its source from end to start, looks up each unit in a transformed copy of decodeTable, and
 * offsets the result by a seed derived from decodeKey. initializeWithList must set the key, the
 * flags and the table before the first decode, and init calls it before computing IDENTIFIER.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure

import android.app.Application
import android.text.TextUtils
import android.view.ViewConfiguration

import atd.decoding.TableDecodeState

import com.adyen.threeds2.internal.api.Request
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.toPositiveIntOrNull
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SecureSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.VibrateOn
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.Is6GhzBandSupported

/**
 * The speech synthesis engine being used.
 */
class TtsDefaultSynth(
    application: Application,
    private val settings: Settings = SecureSettings(application)
) : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        val parameterValue = settings.get(
            coreSettings(null, (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 127, null, "").intern()
        )
        if (parameterValue != null) {
            // flowHint stays at 94 after init, so flow is 135 and flowCounter becomes 7; 135 is
            // odd, so execution reaches the null check.
            val flow = flowHint + 41
            flowCounter = flow % 128
            val number = parameterValue.toPositiveIntOrNull()
            if (flow % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            if (number != null) {
                val value = DeviceParameterResult.Success.IntValue(number)
                val flowEnd = flowHint + 125
                flowCounter = flowEnd % 128
                return value
            }
        }
        // This is reached both for a missing setting and for a value that does not parse as a
        // positive integer.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        // Counters driving the obfuscated control flow.
        private var stateCounterA = 0
        private var stateCounterB = 1
        private var decodeKey = 0
        /**
         * These pick the source that coreSettings reads. bytesFirst is checked before charsFirst,
         * and codes is used only when both are false.
         */
        private var charsFirst = false
        private var bytesFirst = false
        /**
         * This is null until initializeWithList runs. coreSettings skips the transform for a null
         * table but then indexes it with !!, so the table must be set first.
         */
        private var decodeTable: CharArray? = null

        private var flowCounter = 1
        private var flowHint = 0

        @JvmField
        val IDENTIFIER: String

        init {
            initializeWithList()
            IDENTIFIER = coreSettings(null, 126 - TextUtils.indexOf("", '0', 0, 0), null, "").intern()
            // flowCounter is 1 here, so flow is 94 and flowHint becomes 94; 94 is even, so init
            // completes.
            val flow = flowCounter + 93
            flowHint = flow % 128
            if (flow % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * Decodes a string by looking up each encoded value in the decode table,
         * reading the source from the end towards the start.
         */
        private fun coreSettings(codes: IntArray?, offset: Int, charsSource: String?, bytesSource: String?): String {
            val entry = stateCounterA + 67
            stateCounterB = entry % 128
            if (entry % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            val bytes = bytesSource?.toByteArray(Charsets.ISO_8859_1)
            val chars: CharArray? = if (charsSource != null) {
                val step = stateCounterA + 63
                stateCounterB = step % 128
                charsSource.toCharArray()
            } else {
                null
            }
            val rslt = TableDecodeState()
            // Each call transforms a fresh copy through transformChar and leaves decodeTable
            // unchanged, so the mapping does not build up across calls.
            var table = decodeTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    mapped[index] = Is6GhzBandSupported.transformChar(table[index])
                }
                table = mapped
            }
            val seed = Request.deriveOffset(decodeKey)
            // For bytes of length 3, index 0 reads bytes[2]. The byte plus offset picks the table
            // entry, and seed is then subtracted. Kotlin bytes are signed, so ISO-8859-1
            // characters above 127 index with negative values.
            if (bytesFirst) {
                val counter = stateCounterB
                stateCounterA = (counter + 121) % 128
                rslt.length = bytes!!.size
                val result = CharArray(rslt.length)
                rslt.index = 0
                stateCounterA = (counter + 5) % 128
                while (rslt.index < rslt.length) {
                    result[rslt.index] = table!![bytes[rslt.length - 1 - rslt.index] + offset] - seed
                    // The loop ends only through advanceIndex, because nothing else here changes
                    // rslt.index.
                    VibrateOn.advanceIndex(rslt, rslt)
                }
                return String(result)
            }
            if (charsFirst) {
                rslt.length = chars!!.size
                val result = CharArray(rslt.length)
                rslt.index = 0
                while (rslt.index < rslt.length) {
                    // The parity of stateCounterB + 51 chooses the formula for each character, so
                    // the output depends on counter state shared with other calls.
                    val step = stateCounterB + 51
                    stateCounterA = step % 128
                    if (step % 2 != 0) {
                        result[rslt.index] = table!![chars[rslt.length - rslt.index].code / offset] + seed
                    } else {
                        result[rslt.index] = table!![chars[rslt.length - 1 - rslt.index].code - offset] - seed
                    }
                    VibrateOn.advanceIndex(rslt, rslt)
                }
                return String(result)
            }
            // When neither flag is set, codes must be non-null; each code minus offset indexes the
            // table, again read from the end.
            rslt.length = codes!!.size
            val result = CharArray(rslt.length)
            rslt.index = 0
            while (rslt.index < rslt.length) {
                val step = stateCounterA + 73
                stateCounterB = step % 128
                result[rslt.index] = table!![codes[rslt.length - 1 - rslt.index] - offset] - seed
                rslt.index++
            }
            val decoded = String(result)
            val exit = stateCounterA + 19
            stateCounterB = exit % 128
            return decoded
        }

        private fun initializeWithList() {
            // This sets every input that coreSettings needs; with both flags true, the byte source
            // is the one decoded.
            decodeKey = -386062289
            charsFirst = true
            bytesFirst = true
            decodeTable = CharArray(0)
        }

    }
}
