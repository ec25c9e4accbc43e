/*
 * Reports the Android release string as a device parameter by wrapping Build.VERSION.RELEASE in a
 * StringValue success. The companion decodes IDENTIFIER once at class initialization, calling
 * initKeys first so that decryptString sees its four key chars. decryptString mixes two-char
 * blocks over 16 rounds with this class's own key values. The counter pairs are class-wide state
 * that the getter and the decoder update.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.common

import android.os.Build
import android.view.View
import atd.cipher.BlockCipherState
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods

class OsVersion : DeviceParameter() {

    override val deviceParameterResult: DeviceParameterResult.Success.StringValue
        get() {
            callParity = (callCounter + 39) % 128
            // With callCounter at 1 after initialization, next is 98, so callParity becomes 98 and
            // callCounter becomes (98 + 67) % 128 = 37. An odd callCounter always gives an even
            // next, so the getter keeps returning the StringValue.
            val next = callCounter + 97
            callParity = next % 128

            val s = Build.VERSION.RELEASE
            val result = DeviceParameterResult.Success.StringValue(s)
            // Counter-driven failing branch
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }

            // This keeps callCounter odd, because callParity is even here and adding 67 makes it
            // odd again.
            callCounter = (callParity + 67) % 128
            return result
        }

    companion object {
        private var decryptCounter: Int = 0
        private var decryptParity: Int = 1
        private var rightMaskKey: Char = '\u0000'
        private var rightRoundKey: Char = '\u0000'
        private var callParity: Int = 0
        private var leftRoundKey: Char = '\u0000'
        private var leftMaskKey: Char = '\u0000'
        private var callCounter: Int = 1

        @JvmField
        val IDENTIFIER: String

        /**
         * Keys must be set before decoding, since each round reads them.
         */
        init {
            initKeys()
            val length = 4 - View.getDefaultSize(0, 0)
            val obj = arrayOfNulls<Any>(1)
            decryptString("", length, obj)
            IDENTIFIER = (obj[0] as String).intern()
            // callParity is still 0 at class load, so next is 1, callCounter starts at 1 and the
            // initializer finishes.
            val next = callParity + 1
            callCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated string with a 16-round block cipher and stores the first `length` chars in out[0]
        private fun decryptString(encoded: String, length: Int, out: Array<Any?>) {
            val input = encoded.toCharArray()
            val state = BlockCipherState()
            val output = CharArray(input.size)
            state.index = 0
            val block = CharArray(2)
            // decryptCounter is set once here and is not changed inside the loop, so next has the
            // same value on every block, and every block of one call takes the same branch.
            decryptCounter = (decryptParity + 75) % 128
            while (state.index < input.size) {
                val position = state.index
                val next = decryptCounter + 25
                decryptParity = next % 128
                var round: Int
                if (next % 2 == 0) {
                    block[0] = input[position]
                    block[0] = input[position / 1]
                    round = 1
                } else {
                    block[0] = input[position]
                    block[1] = input[position + 1]
                    round = 0
                }
                // Round r uses 58224 - 40503 * r; for example, the second round uses 17721.
                var sum = 58224
                while (round < 16) {
                    block[1] = PermissionRequestedChecker.mixRound(
                        block[1],
                        (block[0].code + sum) xor ((block[0].code shl 4) +
                                (leftMaskKey.code.toLong() xor 0x7ccf099184049c05L).toInt().toChar().code),
                        block[0].code ushr 5,
                        leftRoundKey
                    )
                    block[0] = PermissionRequestedChecker.mixRound(
                        block[0],
                        (block[1].code + sum) xor ((block[1].code shl 4) +
                                (rightMaskKey.code.toLong() xor 0x7ccf099184049c05L).toInt().toChar().code),
                        block[1].code ushr 5,
                        rightRoundKey
                    )
                    sum -= 40503
                    round++
                }
                // Each decoded pair goes back to the positions it was read from.
                output[state.index] = block[0]
                output[state.index + 1] = block[1]
                EnabledInputMethods.Companion.advanceIndex(state, state)
            }
            // Only the first length chars are kept, and length must not exceed the input size.
            out[0] = String(output, 0, length)
        }

        /**
         * Sets the four key chars that every round of decryptString mixes in.
         */
        private fun initKeys() {
            leftMaskKey = '\u7086'
            leftRoundKey = '\udf63'
            rightRoundKey = '\ua843'
            rightMaskKey = '\u4163'
        }
    }
}
