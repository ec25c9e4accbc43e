/*
 * Reports a boolean device setting. The setting's name is decoded at runtime and its value is read
 * through an injected Settings source, which defaults to Settings.Global. On each call the name is
 * rebuilt by decodeString and looked up. The result is parsed with toBooleanOrNull and wrapped as
 * a BooleanValue, or as a NULL_OR_BLANK failure when the value is missing or does not parse. The
 * companion decodes IDENTIFIER once at class load with the same routine. initKeys must fill the
 * key fields and byte table before any decoding.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.global

import android.app.Application
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import atd.decoding.ByteDecodeState
import com.adyen.threeds2.internal.SdkIdentifier
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.GlobalSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.toBooleanOrNull
import com.adyen.threeds2.internal.security.checker.MaliciousApps

internal class AdbEnabled(
    application: Application,
    private val settings: Settings = GlobalSettings(application),
) : DeviceParameter() {
    override fun getDeviceParameterResult(): DeviceParameterResult {
        stateFlag = (callCounter + 63) % 128
        // Each of the five decodeString arguments combines a platform call with a constant.
        // Changing any of them changes which entries of the byte table are read and how they are
        // decoded.
        val lengthSeed = -82 - Process.getGidForName("")
        val mask = ((ViewConfiguration.getDoubleTapTimeout() shr 16) - 46).toByte()
        val offset = TextUtils.lastIndexOf("", '0', 0, 0) - 505686628
        val seed = View.resolveSize(0, 0) - 249954083
        val shift = (Color.rgb(0, 0, 0) + 16777135).toShort()
        val result = arrayOfNulls<Any>(1)
        decodeString(lengthSeed, mask, offset, seed, shift, result)
        // The name is decoded again on every call rather than cached.
        val embeddedSetting = settings.get((result[0] as String).intern())
        // A null value, meaning the setting does not exist, skips to the Failure result.
        if (embeddedSetting != null) {
            val check = callCounter + 31
            stateFlag = check % 128
            if (check % 2 != 0) {
                embeddedSetting.toBooleanOrNull()
                throw NullPointerException()
            }
            val enabled = embeddedSetting.toBooleanOrNull()
            // toBooleanOrNull returns null for text it cannot parse. That case also falls through
            // to the same Failure.
            if (enabled != null) {
                val value: DeviceParameterResult = DeviceParameterResult.Success.BooleanValue(enabled)
                val next = stateFlag + 7
                callCounter = next % 128
                if (next % 2 != 0) {
                    return value
                }
                throw NullPointerException()
            }
        }
        // Both a missing value and an unparseable one are reported with the reason NULL_OR_BLANK.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        /**
         * These are shared by every instance. The counters stay between 0 and 127, and the keys
         * and byte table are set in initKeys.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var currentNumber = 0
        private var offsetKey = 0
        private var lengthKey = 0
        private var callCounter = 1
        private var encodedBytes: ByteArray? = null
        private var encodedShorts: ShortArray? = null
        private var stateFlag = 0

        @JvmField
        val IDENTIFIER: String

        init {
            // This call must run before decodeString, which reads every key and encodedBytes.
            initKeys()
            val lengthSeed = -88 - Gravity.getAbsoluteGravity(0, 0)
            val mask = (-63 - View.getDefaultSize(0, 0)).toByte()
            val offset = TextUtils.getOffsetAfter("", 0) - 505686619
            val complexToFloat = TypedValue.complexToFloat(0)
            val seed = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) - 249954115
            val shift = (View.MeasureSpec.getMode(0) + 51).toShort()
            val result = arrayOfNulls<Any>(1)
            decodeString(lengthSeed, mask, offset, seed, shift, result)
            IDENTIFIER = (result[0] as String).intern()
            stateFlag = (callCounter + 63) % 128
        }

        @JvmStatic
        fun initKeys() {
            offsetKey = 1912185545
            currentNumber = 1631090472
            encodedBytes = byteArrayOf(-46, -48, -123, -120, -34, -128, -119, 44, -47, -114, -90, 58, 87, -84, -84)
            lengthKey = 1876789488
        }

        // Decodes an encoded string from the byte table (or the short table as fallback) into result[0].
        private fun decodeString(lengthSeed: Int, mask: Byte, offset: Int, seed: Int, shift: Short, result: Array<Any?>) {
            val state = ByteDecodeState()
            val sb = StringBuilder()
            // combineKeys gives the character count. A result of -1 selects the fallback, which
            // derives the count from a table entry instead.
            var count = MaliciousApps.combineKeys(lengthSeed, lengthKey)
            val fallback = count == -1
            if (fallback) {
                decodeCounterB = (decodeCounterA + 37) % 128
                var bytes = encodedBytes
                if (bytes != null) {
                    val transformed = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        transformed[i] = DeviceParameterResult.Success.DoubleValue.transformByte(bytes[i])
                    }
                    bytes = transformed
                }
                if (bytes != null) {
                    val check = decodeCounterA + 93
                    decodeCounterB = check % 128
                    val first = (encodedBytes!![MaliciousApps.combineKeys(offset, offsetKey)].toLong() xor 0x6530cdf86fdd88acL).toInt().toByte()
                    val key = (lengthKey.toLong() xor 0x6530cdf86fdd88acL).toInt()
                    // The count is cut to a byte, so it falls between -128 and 127, and at most
                    // 127 characters are decoded.
                    count = (if (check % 2 == 0) first % key else first + key).toByte().toInt()
                } else {
                    count = ((encodedShorts!![(offsetKey.toLong() xor 0x6530cdf86fdd88acL).toInt() + offset].toLong() xor 0x6530cdf86fdd88acL).toInt().toShort() +
                        (lengthKey.toLong() xor 0x6530cdf86fdd88acL).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less leaves sb empty, and result[0] becomes the empty string.
            if (count > 0) {
                // The start index depends on the offset, the count and the transformed offset key,
                // plus 1 on the fallback path. Reads then move downward, so this start and the
                // count-1 positions below it must all lie inside the table.
                state.position = offset + count - 2 + (offsetKey.toLong() xor 0x6530cdf86fdd88acL).toInt() + (if (fallback) 1 else 0)
                (SdkIdentifier.Companion.seedDecodeState(state, seed, currentNumber, sb) as StringBuilder)
                    .append(state.currentChar)
                state.previousChar = state.currentChar.code
                var bytes = encodedBytes
                if (bytes != null) {
                    decodeCounterA = (decodeCounterB + 51) % 128
                    val length = bytes.size
                    val transformed = ByteArray(length)
                    var i = 0
                    while (i < length) {
                        val check = decodeCounterB + 7
                        decodeCounterA = check % 128
                        if (check % 2 != 0) {
                            transformed[i] = (bytes[i] * 7291554263625205932L).toInt().toByte()
                            i = i shr 0
                            continue
                        }
                        // For a Byte result only the low 8 bits of the xor survive, so only the
                        // lowest byte of the 64-bit constant matters here.
                        transformed[i] = (bytes[i].toLong() xor 0x6530cdf86fdd88acL).toInt().toByte()
                        i++
                    }
                    bytes = transformed
                }
                val useBytes: Boolean
                if (bytes != null) {
                    decodeCounterB = (decodeCounterA + 123) % 128
                    useBytes = true
                } else {
                    useBytes = false
                }
                // The first character was already appended, so counting starts at 1, and the total
                // length equals count.
                state.count = 1
                while (state.count < count) {
                    if (useBytes) {
                        decodeCounterA = (decodeCounterB + 125) % 128
                        // The post-decrement reads the current entry and then moves one position
                        // back for the next character.
                        val encoded = (encodedBytes!![state.position--].toLong() xor 0x6530cdf86fdd88acL).toInt().toByte()
                        // The entry plus shift wraps to a signed byte, is xored with the mask and
                        // is added to the previous character. For example, with entry 120, shift
                        // 10, mask 0 and previous character 97: 130 wraps to -126, and 97 - 126
                        // gives -29. That -29 then becomes the char 0xFFE3.
                        state.currentChar = (state.previousChar + ((encoded + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val encoded = (encodedShorts!![state.position--].toLong() xor 0x6530cdf86fdd88acL).toInt().toShort()
                        state.currentChar = (state.previousChar + ((encoded + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    sb.append(state.currentChar)
                    // The code of the character just produced becomes the base for the next one.
                    state.previousChar = state.currentChar.code
                    state.count++
                }
            }
            // The caller reads the decoded string from result[0].
            result[0] = sb.toString()
        }
    }
}
