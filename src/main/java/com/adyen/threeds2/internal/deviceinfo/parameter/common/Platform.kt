/*
 * Supplies the device platform as a string parameter, and both that value and IDENTIFIER come out
 * of decode. decode cuts its input into two-char blocks, mixes each block through 16 rounds keyed
 * by four char constants, and keeps a prefix of the result whose length the caller computes at
 * runtime.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.common

import android.graphics.Color
import android.view.ViewConfiguration

import atd.decoding.BlockCipherCursor

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods

/**
 * Represents a device platform
 */
internal class Platform : DeviceParameter() {
    companion object {
        private const val KEY0 = '\ua4d4'
        private const val KEY1 = '\ud3af'
        private const val KEY2 = '\ua5b1'
        private const val KEY3 = '\u700c'

        /**
         * The length is 5 minus the sign of the scroll friction: 4 when the friction is positive,
         * 5 at zero, 6 when negative.
         */
        @JvmField
        val IDENTIFIER: String = ViewConfiguration.getScrollFriction().let { friction ->
            decode("", 5 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).intern()
        }

        /**
         * Decodes [encoded] two chars at a time with a 16-round block cipher and keeps the first [length] chars.
         */
        private fun decode(encoded: String, length: Int): String {
            // Blocks are read as chars[index] and chars[index + 1], so the input length is
            // expected to be even.
            val chars = encoded.toCharArray()
            val cursor = BlockCipherCursor()
            val decoded = CharArray(chars.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < chars.size) {
                val index = cursor.position
                block[0] = chars[index]
                block[1] = chars[index + 1]
                // sum starts at 58224 and drops by 40503 after every round, so each of the 16
                // rounds mixes in a different value; after the last round it has reached 58224 -
                // 16 * 40503 = -589824.
                var sum = 58224
                repeat(16) {
                    // The second half is updated from the first, and then the first half from the
                    // already updated second, so the two steps depend on their order.
                    block[1] = PermissionRequestedChecker.mixBlockRound(
                        block[1],
                        (block[0].code + sum) xor
                            ((block[0].code shl 4) + (KEY0.code.toLong() xor 0x7ccf099184049c05L).toInt().toChar().code),
                        block[0].code ushr 5,
                        KEY1
                    )
                    // Mirrors the previous step with KEY2 and KEY3, reading the block[1] value
                    // just produced.
                    block[0] = PermissionRequestedChecker.mixBlockRound(
                        block[0],
                        (block[1].code + sum) xor
                            ((block[1].code shl 4) + (KEY2.code.toLong() xor 0x7ccf099184049c05L).toInt().toChar().code),
                        block[1].code ushr 5,
                        KEY3
                    )
                    sum -= 40503
                }
                // The mixed block is written back at the same position it was read from, so the
                // output keeps the input's layout.
                val position = cursor.position
                decoded[position] = block[0]
                decoded[position + 1] = block[1]
                EnabledInputMethods.Companion.advanceBlockCursor(cursor, cursor)
            }
            // Only the first length chars are returned, so length must not exceed the input size.
            return String(decoded, 0, length)
        }
    }

    /**
     * Returns the result of the parameter with the platform of the device.
     *
     * @return [DeviceParameterResult.Success.StringValue] encapsulating the platform.
     */
    public override fun getDeviceParameterResult(): DeviceParameterResult.Success.StringValue =
        DeviceParameterResult.Success.StringValue(decode("", Color.red(0) + 7).intern())
}
