/*
 * Reads one secure setting under a decoded key and reports its non-blank entries as a string list.
 * Both that key and IDENTIFIER come from a companion decoder that builds characters one at a time.
 * Each new character is the previous one plus a table value adjusted by step and mask, walking the
 * table backwards from a computed position. The companion keeps seeds, tables and counters that
 * are shared across calls, and initState must fill them before the first decode. Companion init
 * blocks run in source order, so IDENTIFIER is computed before the native library load.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure

import android.app.Application
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration

import atd.cipher.DecodeState

import com.adyen.threeds2.internal.SdkIdentifier
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SecureSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.security.checker.MaliciousApps

/**
 * Reports the non-blank entries of a secure setting as a list.
 */
internal class EnabledInputMethods(
    application: Application,
    private val settings: Settings = SecureSettings(application)
) : DeviceParameter() {

    /**
     * A missing setting yields a NULL_OR_BLANK failure. Otherwise the non-blank pieces of the
     * value are wrapped as a StringsListValue.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult {
        val output = arrayOfNulls<Any>(1)
        // All six arguments are computed inline from platform calls, and the decoded key lands in
        // output[0].
        decryptString(
            -50 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            (View.combineMeasuredStates(0, 0) - 6).toByte(),
            -1350634760 + TextUtils.indexOf("", '0'),
            1416073344 - (ViewConfiguration.getTouchSlop() shr 8),
            (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
            output
        )
        return settings.get((output[0] as String).intern())?.split(*charArrayOf())?.filter {
            it.isNotBlank()
        }?.let { DeviceParameterResult.Success.StringsListValue(it) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {

        /**
         * Declared external, so its body comes from a loaded native library.
         */
        external fun j(first: Any?, second: Any?)

        @JvmField
        val IDENTIFIER: String

        /**
         * Both counters are kept modulo 128, and each is recomputed from the other during
         * decoding.
         */
        private var rotationIndex = 0

        private var rotationSeed = 1

        /**
         * Serves as the character source only when byteTable is null.
         */
        private var shortTable: ShortArray? = null

        /**
         * Passed to SdkIdentifier.startDecoding, which produces the first character.
         */
        private var seedA = 0

        /**
         * XORed with the 64-bit constant, it shifts both the table index used for the count and
         * the starting read position.
         */
        private var seedB = 0

        private var byteTable: ByteArray? = null

        /**
         * Mixed with base to give the character count, and folded into any count that is read from
         * a table.
         */
        private var keyC = 0

        init {
            // The seeds and tables must be loaded before the arguments below are passed to
            // decryptString.
            initState()
            val base = -50 - Gravity.getAbsoluteGravity(0, 0)
            val minVolume = AudioTrack.getMinVolume()
            // The sign of the minimum volume is reduced to -1, 0 or 1 before being added to form
            // mask.
            val mask = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 108).toByte()
            val offset = -1350634740 + TextUtils.indexOf("", "")
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // The sign of the fraction is reduced to -1, 0 or 1 in the same way before being
            // subtracted.
            val extra = 1416073308 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            val step = View.combineMeasuredStates(0, 0).toShort()
            val output = arrayOfNulls<Any>(1)
            decryptString(base, mask, offset, extra, step, output)
            IDENTIFIER = (output[0] as String).intern()
        }

        // Decodes an obfuscated string constant and stores it in output[0].
        private fun decryptString(
            base: Int,
            mask: Byte,
            offset: Int,
            extra: Int,
            step: Short,
            output: Array<Any?>
        ) {
            val state = DecodeState()
            val builder = StringBuilder()
            // The mixKey result serves directly as the character count unless it is -1, which
            // means the count must be read from a table.
            var charCount = MaliciousApps.mixKey(base, keyC)
            val lookedUp = charCount == -1
            if (lookedUp) {
                var table = byteTable
                if (table != null) {
                    val length = table.size
                    val decoded = ByteArray(length)
                    var index = 0
                    while (index < length) {
                        val next = rotationIndex + 23
                        rotationSeed = next % 128
                        if (next % 2 == 0) {
                            decoded[index] = DeviceParameterResult.Success.DoubleValue.decodeByte(table[index])
                            index = index ushr 1
                        } else {
                            decoded[index] = DeviceParameterResult.Success.DoubleValue.decodeByte(table[index])
                            index++
                        }
                    }
                    table = decoded
                }
                if (table != null) {
                    val next = rotationSeed + 61
                    rotationIndex = next % 128
                    // Only the low byte of the XORed entry is added to the key, and the sum is
                    // truncated to a byte, so the count falls in -128..127.
                    val value = byteTable!![MaliciousApps.mixKey(offset, seedB)].toLong() xor 0x6530cdf86fdd88acL
                    val key = keyC.toLong() xor 0x6530cdf86fdd88acL
                    charCount = (value.toInt().toByte() + key.toInt()).toByte().toInt()
                } else {
                    val index = (seedB.toLong() xor 0x6530cdf86fdd88acL).toInt() + offset
                    val value = shortTable!![index].toLong() xor 0x6530cdf86fdd88acL
                    val key = keyC.toLong() xor 0x6530cdf86fdd88acL
                    // In the short-table path the same sum is truncated to a short, so the count
                    // falls in -32768..32767.
                    charCount = (value.toInt().toShort() + key.toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips every character step.
            if (charCount > 0) {
                val next = rotationIndex + 33
                rotationSeed = next % 128
                // The start index combines offset, the count and seedB. It is one higher when the
                // count came from a table.
                state.position = offset + charCount - 2 +
                    (seedB.toLong() xor 0x6530cdf86fdd88acL).toInt() + (if (lookedUp) 1 else 0)
                (SdkIdentifier.startDecoding(state, extra, seedA, builder) as StringBuilder)
                    .append(state.current)
                // Every later character is computed relative to the one before it, so previous
                // must hold the first character before the loop.
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val length = table.size
                    val decoded = ByteArray(length)
                    var index = 0
                    while (index < length) {
                        val step2 = rotationSeed + 5
                        rotationIndex = step2 % 128
                        if (step2 % 2 != 0) {
                            decoded[index] = (table[index].toLong() and 0x6530cdf86fdd88acL).toInt().toByte()
                            index += 0
                        } else {
                            decoded[index] = (table[index].toLong() xor 0x6530cdf86fdd88acL).toInt().toByte()
                            index++
                        }
                    }
                    table = decoded
                }
                val fromBytes = table != null
                // The count starts at 1 because the first character is already appended. With
                // charCount 4, the loop appends three more.
                state.count = 1
                while (state.count < charCount) {
                    if (fromBytes) {
                        // position is post-decremented, so entries are read from the highest index
                        // downward.
                        val value = (byteTable!![state.position--].toLong() xor 0x6530cdf86fdd88acL).toInt().toByte()
                        // The entry plus step is truncated to a byte, XORed with mask, and added
                        // to the previous character's code.
                        state.current =
                            (state.previous.code + ((value + step).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // This is the same step for the short table, with truncation to a short
                        // instead of a byte.
                        val value = (shortTable!![state.position--].toLong() xor 0x6530cdf86fdd88acL).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + step).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // output[0] holds whatever the builder collected, including when the count skipped
            // every step.
            output[0] = builder.toString()
        }

        // Loads the decoding tables and keys.
        private fun initState() {
            // Sets the seeds, key and byte table read by decryptString.
            seedB = 1063028133
            seedA = -1002051767
            byteTable = byteArrayOf()
            keyC = 1876789405
        }

        /**
         * This block runs after the first init block, because companion initializers execute in
         * source order.
         */
        init {
            System.loadLibrary("")
        }
    }
}
