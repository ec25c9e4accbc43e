/*
 * Reports the device's manufacturer and model as one string parameter, joined by a separator that
 * decode builds at runtime. The same decode also builds IDENTIFIER. decode expands the key-mixed
 * input into a char array whose first four chars act as a repeating mask. It then rewrites each
 * later char in place and returns only the chars after that mask.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.common

import android.os.Build
import android.view.KeyEvent
import android.widget.ExpandableListView
import cipher.state.ShiftCipherState
import com.adyen.threeds2.ChallengeResult
import com.adyen.threeds2.advanceShift
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class DeviceModel : DeviceParameter() {
    override fun getDeviceParameterResult(): DeviceParameterResult.Success.StringValue {
        return DeviceParameterResult.Success.StringValue(
            Build.MANUFACTURER + decode("", ExpandableListView.getPackedPositionGroup(0L) + 1) + Build.MODEL
        )
    }

    internal companion object {
        private const val CIPHER_KEY = 3832882212404216862L

        @JvmField
        internal val IDENTIFIER: String = decode("", -KeyEvent.getModifierMetaStateMask().toByte())

        /**
         * Decodes an obfuscated string literal.
         */
        private fun decode(encoded: String, seed: Int): String {
            val chars = encoded.toCharArray()
            val state = ShiftCipherState()
            val decoded = ShiftCipherState.expand(CIPHER_KEY xor 0x1e22cd2f140bc253L, chars, seed)
            // Indices 0 to 3 are never rewritten. Each later char is XORed with decoded[index %
            // 4], so index 4 uses mask char 0, index 5 uses mask char 1, and index 8 wraps back to
            // mask char 0, while state.offset counts up from 0 at index 4.
            state.index = 4
            while (state.index < decoded.size) {
                val index = state.index
                state.offset = index - 4
                decoded[index] = ChallengeResult.Cancelled.mixChar(
                    decoded[index].code xor decoded[index % 4].code,
                    state.offset,
                    CIPHER_KEY
                )
                advanceShift(state, state)
            }
            // The four leading mask chars are skipped, so the result is four chars shorter than
            // the expanded array.
            return String(decoded, 4, decoded.size - 4).intern()
        }
    }
}
