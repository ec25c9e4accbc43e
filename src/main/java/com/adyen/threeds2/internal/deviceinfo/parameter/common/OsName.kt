/*
 * Builds a text description of the running OS for reporting as a device parameter. The getter
 * finds the name of the Build.VERSION_CODES field whose value equals SDK_INT, then formats it with
 * Build.VERSION.RELEASE and the SDK level through a pattern decoded at run time. The companion's
 * static initializer calls initKeys before decoding IDENTIFIER, because decryptString reads the
 * four key chars that initKeys sets.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.common

import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import atd.cipher.BlockCipherState
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods

class OsName : DeviceParameter() {

    override val deviceParameterResult: DeviceParameterResult
        get() {
            val sdkInt = Build.VERSION.SDK_INT
            // Name of the VERSION_CODES constant that matches the running SDK level
            val versionCode =
                Build.VERSION_CODES::class.java.fields.firstOrNull {
                    callParity = (callCounter + 77) % 128
                    val matches = it.getInt(null) == sdkInt
                    if (matches) {
                        callParity = (callCounter + 35) % 128
                    }
                    matches
                }?.name
            // When no field matches, a NULL_OR_BLANK failure is returned and no pattern is
            // decoded.
            val deviceParameterResult: DeviceParameterResult = if (versionCode.isNullOrEmpty()) {
                callParity = (callCounter + 19) % 128
                DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            } else {
                // decryptString keeps only this many leading chars, so the value must not exceed
                // the decoded input length.
                val c = 20 - KeyEvent.keyCodeFromString("")
                val obj = arrayOfNulls<Any>(1)
                decryptString("", c, obj)

                // The pattern takes three arguments in this order: the constant name, the release
                // string and the SDK integer.
                val result = String.format((obj[0] as String).intern(), versionCode, Build.VERSION.RELEASE, sdkInt)

                DeviceParameterResult.Success.StringValue(result)
            }

            return deviceParameterResult
        }

    companion object {
        private var decryptCounter: Int = 0
        private var decryptParity: Int = 1
        private var leftMaskKey: Char = '\u0000'
        private var leftRoundKey: Char = '\u0000'
        private var rightMaskKey: Char = '\u0000'
        private var rightRoundKey: Char = '\u0000'
        private var callCounter: Int = 1
        private var callParity: Int = 0

        @JvmField
        val IDENTIFIER: String

        init {
            initKeys()
            val length = TextUtils.getOffsetAfter("", 0) + 4
            val obj = arrayOfNulls<Any>(1)
            decryptString("", length, obj)
            IDENTIFIER = (obj[0] as String).intern()
            callParity = (callCounter + 75) % 128
        }

        // Decodes an obfuscated string with a 16-round block cipher and stores the first `length` chars in out[0]
        private fun decryptString(encoded: String, length: Int, out: Array<Any?>) {
            var next = decryptCounter + 45
            decryptParity = next % 128
            // decryptCounter is only read in this class and stays 0, so next is 45 here and this
            // check does not throw.
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            // Chars are consumed in pairs, and index + 1 is read directly, so the input length
            // must be even.
            val input = encoded.toCharArray()
            val state = BlockCipherState()
            val output = CharArray(input.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < input.size) {
                block[0] = input[state.index]
                block[1] = input[state.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds: 17721 in
                // round two, then -22782 in round three.
                var sum = 58224
                for (round in 0 until 16) {
                    next = decryptCounter + 41
                    decryptParity = next % 128
                    // Each round first updates the second half from the first, then the first from
                    // the newly updated second, so these two steps must keep this order.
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
                }
                output[state.index] = block[0]
                output[state.index + 1] = block[1]
                // The loop ends only because advanceIndex moves state.index forward past the pair
                // just written.
                EnabledInputMethods.Companion.advanceIndex(state, state)
                next = decryptCounter + 33
                decryptParity = next % 128
            }
            // Only the first length chars become the string.
            out[0] = String(output, 0, length)
        }

        private fun initKeys() {
            leftMaskKey = '\u7af9'
            leftRoundKey = '\ub7ec'
            rightRoundKey = '\u4c98'
            rightMaskKey = '\u89c0'
        }

        external fun m(target: Any?, code: Int, first: Any?, second: Any?): Int

        init {
            System.loadLibrary("")
        }
    }
}
