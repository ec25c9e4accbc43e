/*
 * Reports how many system shared libraries the package manager lists, and decodes the class's
 * IDENTIFIER when the class loads. decode reads the encoded string two characters at a time. It
 * runs each pair through sixteen rounds of mixRound, in which each half is updated from the other,
 * and writes the pair back to the same positions. The output is then cut to the requested length.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager

import android.app.Application
import android.text.TextUtils
import decoder.state.BlockDecoderState
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods

class GetSystemSharedLibraryNames(private val application: Application) : DeviceParameter() {

    /**
     * A null array gives a NULL_OR_BLANK failure. An empty array gives a Success with 0.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult =
        application.packageManager.systemSharedLibraryNames?.let { DeviceParameterResult.Success.IntValue(it.size) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)

    companion object {
        private const val BLOCK_KEY_MASK = 0x7ccf099184049c05L
        private const val FIRST_MIX_KEY = '\ub4a5'
        private const val FIRST_ROUND_KEY = '\u1f41'
        private const val SECOND_ROUND_KEY = '\u4262'
        private const val SECOND_MIX_KEY = '\u8450'

        @JvmField
        val IDENTIFIER: String = decode("\u3780\u8a5e\ufa6a\ue4bb", TextUtils.getOffsetBefore("", 0) + 4).intern()

        // Decodes an obfuscated string constant in blocks of two characters.
        private fun decode(encoded: String, length: Int): String {
            val chars = encoded.toCharArray()
            val state = BlockDecoderState()
            val result = CharArray(chars.size)
            state.index = 0
            val block = CharArray(2)
            // Each step reads index and index + 1, so the encoded string must have an even length.
            // With an odd length, the last read throws ArrayIndexOutOfBoundsException.
            while (state.index < chars.size) {
                var index = state.index
                // sum starts at 58224 for every block and drops by 40503 after each round. So the
                // second round uses 17721, and later values go negative as the rounds go on.
                var sum = 58224
                block[0] = chars[index]
                index++
                block[1] = chars[index]
                for (round in 0 until 16) {
                    // block[1] is updated first from block[0]. block[0] is then updated from the
                    // new block[1], so swapping these two calls changes the output.
                    block[1] = PermissionRequestedChecker.mixRound(
                        block[1],
                        (block[0].code + sum) xor
                                ((block[0].code shl 4) + (FIRST_MIX_KEY.code.toLong() xor BLOCK_KEY_MASK).toInt().toChar().code),
                        block[0].code ushr 5,
                        FIRST_ROUND_KEY
                    )
                    block[0] = PermissionRequestedChecker.mixRound(
                        block[0],
                        (block[1].code + sum) xor
                                ((block[1].code shl 4) + (SECOND_MIX_KEY.code.toLong() xor BLOCK_KEY_MASK).toInt().toChar().code),
                        block[1].code ushr 5,
                        SECOND_ROUND_KEY
                    )
                    sum -= 40503
                }
                // The pair is stored at the block's start. The loop relies on advanceBlockIndex to
                // move state.index on to the next block.
                val start = state.index
                result[start] = block[0]
                result[start + 1] = block[1]
                EnabledInputMethods.Companion.advanceBlockIndex(state, state)
            }
            // Only the first length characters are kept, so length must not exceed chars.size.
            return String(result, 0, length)
        }
    }
}
