/*
 * Reports a fixed SDK version string as a device parameter and holds an IDENTIFIER string built
 * once when the companion object loads. Both strings come from decode, which runs a 16-round block
 * routine over pairs of characters using the two keys and two masks that loadKeys sets, so
 * loadKeys has to run first. The second argument to decode trims the output to the wanted length.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.common

import android.view.ViewConfiguration
import android.widget.ExpandableListView
import decoder.state.PairCursor
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods

internal class SdkVersion() : DeviceParameter() {

    /**
     * The version is decoded again on every call. Packed position 0 is a group position, so
     * getPackedPositionChild returns -1 and the length is -1 + 7 = 6, the full length of the
     * six-char input.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult.Success.StringValue {
        return DeviceParameterResult.Success.StringValue(
            decode("\u33aa\ubc9e\u33aa\ubc9e\u9e28\ub0f0", ExpandableListView.getPackedPositionChild(0L) + 7).intern()
        )
    }

    companion object {
        private var firstKey = '\u0000'
        private var firstMask = '\u0000'
        private var secondKey = '\u0000'
        private var secondMask = '\u0000'

        @JvmField
        val IDENTIFIER: String

        init {
            loadKeys()
            // Long.compareTo yields -1, 0 or 1, so the length is 2 to 4. With a positive
            // zoom-controls timeout it is 1 + 3 = 4, matching the four input chars.
            IDENTIFIER = decode("\u5649\u06a0\u305e\u3398", ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 3).intern()
        }

        // Decodes an obfuscated string constant, two characters per block over 16 rounds.
        private fun decode(encoded: String, length: Int): String {
            val input = encoded.toCharArray()
            val cursor = PairCursor()
            val output = CharArray(input.size)
            cursor.position = 0
            val block = CharArray(2)
            // Input is consumed two chars at a time, so an odd-length input would index past the
            // end at input[position + 1].
            while (cursor.position < input.size) {
                block[0] = input[cursor.position]
                block[1] = input[cursor.position + 1]
                // sum starts at 58224 and falls by 40503 each round, for example to 17721 after
                // the first round and -22782 after the second. Int arithmetic lets it go negative.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    // block[1] is updated from block[0] first, then block[0] from the new
                    // block[1], and swapping these steps changes every output pair.
                    // toInt().toChar() keeps only the low 16 bits of the masked value.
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
            // Only the first length chars are kept, so a length shorter than the input drops
            // trailing decoded chars.
            return String(output, 0, length)
        }

        private fun loadKeys() {
            firstMask = '\u2027'
            firstKey = '\u83a3'
            secondKey = '\u03de'
            secondMask = '\ub746'
        }
    }
}
