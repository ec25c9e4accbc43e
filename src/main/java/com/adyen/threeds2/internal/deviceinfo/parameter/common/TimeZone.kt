/*
 * Reports the device's time-zone offset in minutes as a device parameter, rejecting values outside
 * a fixed range. It also holds an IDENTIFIER string built once when the companion object loads.
 * The offset comes from the TimeZoneConverter passed to the constructor, which is
 * DefaultTimeZoneConverter unless another is supplied. IDENTIFIER is produced by the same 16-round
 * pair decode as in SdkVersion, using keys and masks that loadKeys sets before decode runs.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.common

import android.text.TextUtils
import decoder.state.PairCursor
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods

internal class TimeZone(
    private val converter: TimeZoneConverter = DefaultTimeZoneConverter()
) : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        // The bounds are inclusive. -720 (UTC-12:00), 840 (UTC+14:00) and 330 (UTC+5:30) all pass,
        // while 900 becomes the failure below.
        val timeZoneInMinutes = converter.getTimeZoneInMinutes()
            .let {
                // Offsets outside -12:00..+14:00 are rejected.
                if (it.toLong() !in -720L..840L) null else it
            }
            ?: return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        // The offset is widened to Long for the LongValue result.
        return DeviceParameterResult.Success.LongValue(timeZoneInMinutes.toLong())
    }

    companion object {
        /**
         * All four fields start as NUL chars and are set by loadKeys. decode reads them, so
         * IDENTIFIER depends on loadKeys running first in init.
         */
        private var secondMask = '\u0000'
        private var secondKey = '\u0000'
        private var firstMask = '\u0000'
        private var firstKey = '\u0000'

        @JvmField
        val IDENTIFIER: String

        init {
            loadKeys()
            // TextUtils.getTrimmedLength("") is 0, so the length is 4, the full input.
            IDENTIFIER = decode("\u386f\u0798\u39eb\u8eae", 4 - TextUtils.getTrimmedLength("")).intern()
        }

        private fun loadKeys() {
            firstMask = '\u1201'
            firstKey = '\u595d'
            secondKey = '\u883e'
            secondMask = '\u23e4'
        }

        // Decodes an obfuscated string constant, two characters per block over 16 rounds.
        private fun decode(encoded: String, length: Int): String {
            val input = encoded.toCharArray()
            val cursor = PairCursor()
            val output = CharArray(input.size)
            cursor.position = 0
            val block = CharArray(2)
            // Pairs are read two chars at a time, so an odd-length input would fail at
            // input[position + 1].
            while (cursor.position < input.size) {
                block[0] = input[cursor.position]
                block[1] = input[cursor.position + 1]
                var sum = 58224
                var round = 0
                while (round < 16) {
                    // Each round updates block[1] from block[0], then block[0] from the new
                    // block[1], with sum falling by 40503 per round from 58224. Only the low 16
                    // bits of each masked value are used.
                    block[1] = PermissionRequestedChecker.feistelRound(
                        block[1],
                        (block[0].code + sum) xor
                            ((block[0].code shl 4) + (firstMask.code.toLong() xor 0x7ccf099184049c05L).toInt().toChar().code),
                        block[0].code ushr 5,
                        firstKey
                    )
                    block[0] = PermissionRequestedChecker.feistelRound(
                        block[0],
                        (block[1].code + sum) xor
                            ((block[1].code shl 4) + (secondMask.code.toLong() xor 0x7ccf099184049c05L).toInt().toChar().code),
                        block[1].code ushr 5,
                        secondKey
                    )
                    sum -= 40503
                    round++
                }
                val position = cursor.position
                output[position] = block[0]
                output[position + 1] = block[1]
                // The loop ends only when this call moves cursor.position past the last pair.
                EnabledInputMethods.Companion.advancePair(cursor, cursor)
            }
            // Only the first length chars are kept, so decoded chars beyond length are dropped.
            return String(output, 0, length)
        }
    }
}
