/*
 * Reports the primary external storage state string from Environment as this device parameter,
 * wrapped as a string success. The companion builds IDENTIFIER once, when the class loads. First,
 * initDecodeKeys fills the shared key fields. Then decode reads those fields, together with five
 * values derived from platform calls, to rebuild the text, and the result is interned. decode must
 * run after initDecodeKeys, because the fields it reads hold their zero or null defaults until
 * then.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.environment

import android.os.Environment
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import atd.decoder.ByteDecodeState
import com.adyen.threeds2.internal.SdkIdentifier
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.security.checker.MaliciousApps

class GetExternalStorageState : DeviceParameter() {
    override fun getDeviceParameterResult(): DeviceParameterResult =
        DeviceParameterResult.Success.StringValue(getExternalStorageStateValue())

    /**
     * Passes on whatever state string the platform reports for primary shared storage, with no
     * mapping or check of its value.
     */
    protected fun getExternalStorageStateValue(): String = Environment.getExternalStorageState()

    companion object {
        private const val XOR_KEY = 0x6530cdf86fdd88acL

        private var encodedShorts: ShortArray? = null
        private var offsetKey = 0
        private var seedKey = 0
        private var encodedBytes: ByteArray? = null
        private var lengthKey = 0

        @JvmField
        val IDENTIFIER: String

        init {
            initDecodeKeys()
            // Each sign comparison below collapses its value to -1, 0 or 1, so only the sign of
            // the thread time and of the converted float reaches decode.
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val complexToFloat = TypedValue.complexToFloat(0)
            // The identifier is stored encoded and decoded once at class load
            IDENTIFIER = decode(
                -122 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                KeyEvent.normalizeMetaState(0).toByte(),
                1593731341 + (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                -741595682 - TextUtils.indexOf("", ""),
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toShort()
            ).intern()
        }

        private fun initDecodeKeys() {
            offsetKey = -824435106
            seedKey = 1139692239
            encodedBytes = byteArrayOf()
            lengthKey = 1876789458
        }

        private fun decode(start: Int, mask: Byte, offset: Int, seed: Int, shift: Short): String {
            val state = ByteDecodeState()
            val builder = StringBuilder()
            // The length comes from combining start with lengthKey. A result of zero or less skips
            // the character loop and yields an empty string.
            var length = MaliciousApps.combineKey(start, lengthKey)
            // A length of -1 means the real length is stored in the encoded data
            val lengthEncoded = length == -1
            if (lengthEncoded) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val transformed = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        transformed[index] = DeviceParameterResult.Success.DoubleValue.transformByte(bytes[index])
                    }
                    bytes = transformed
                }
                // The stored length is one element of the encoded data, xored with the key, added
                // to the xored lengthKey, and narrowed back to a byte or short, so it wraps into
                // that type's range.
                length = if (bytes != null) {
                    ((encodedBytes!![MaliciousApps.combineKey(offset, offsetKey)].toLong() xor XOR_KEY).toInt().toByte() +
                        (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![(offsetKey.toLong() xor XOR_KEY).toInt() + offset].toLong() xor XOR_KEY).toInt().toShort() +
                        (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // The start index is offset + length - 2 plus the xored offsetKey, one higher when
                // the length was read from the data. Reading then moves downward from there.
                state.index = offset + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt() + (if (lengthEncoded) 1 else 0)
                (SdkIdentifier.Companion.seedBuilder(state, seed, seedKey, builder) as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val transformed = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        transformed[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = transformed
                }
                val fromBytes = bytes != null
                // count starts at 1 because the seeded character is already appended, so the loop
                // adds length - 1 more, each from the next lower index.
                state.count = 1
                // Each character is read backwards and chained to the previous one
                while (state.count < length) {
                    if (fromBytes) {
                        val value = (encodedBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Example: with previous 'a' (97), value + shift narrowing to 3 and mask
                        // 0, the result is 97 + (3 xor 0) = 100, which is 'd'. A sum past 127
                        // wraps negative before the xor.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }
    }
}
