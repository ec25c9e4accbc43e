/*
 * Reads one system setting and reports its string value, or a NULL_OR_BLANK failure when the
 * lookup returns null. The setting key is rebuilt on every call by decryptString, from arguments
 * computed with Android framework calls. The companion's IDENTIFIER is built the same way once at
 * class load. decryptString needs the keys that initKeys stores in the shared companion fields. It
 * takes a char count either from its first argument or from a masked table entry. It then walks a
 * byte or short table backwards, deriving each char from the previous one. flowCounter and
 * flowState are shared mutable counters that several of its branches test by parity.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.system

import android.app.Application
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.decoding.CharDecoderState
import com.adyen.threeds2.internal.SdkIdentifier
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure.Reason
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SystemSettings
import com.adyen.threeds2.internal.security.checker.MaliciousApps

/**
 * Device parameter read from the system settings as a string.
 *
 * @param application Application instance.
 * @param settings    Settings instance.
 */
class NotificationSound(application: Application, private val settings: Settings = SystemSettings(application)) : DeviceParameter() {

    /**
     * The float is reduced to its sign, -1, 0 or 1, before being used as the xor key. The other
     * arguments combine platform constants with fixed offsets, and the decoded key is interned.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult {
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val key = decryptString(
            -114 - KeyEvent.getModifierMetaStateMask().toByte(),
            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toByte(),
            -828779562 + (KeyEvent.getMaxKeyCode() shr 16),
            -893391946 - (ViewConfiguration.getTouchSlop() shr 8),
            Gravity.getAbsoluteGravity(0, 0).toShort()
        ).intern()
        // Any non-null value the lookup returns is wrapped unchanged; only null becomes a failure.
        return settings[key]?.let { value ->
            DeviceParameterResult.Success.StringValue(value)
        } ?: DeviceParameterResult.Failure(Reason.NULL_OR_BLANK)
    }

    companion object {

        /**
         * XOR mask applied to the stored keys and to table entries before they are used as
         * positions, lengths or char deltas.
         */
        private const val MASK = 0x6530cdf86fdd88acL

        /**
         * Modulo-128 counters updated as decoding proceeds; several loops and branches pick their
         * path from the parity of values derived from them.
         */
        private var flowCounter = 0
        private var flowState = 1
        /**
         * Keys set by initKeys and read by every decryptString call; before initKeys runs they are
         * 0.
         */
        private var lengthKey = 0
        private var positionKey = 0
        private var charKey = 0
        private var byteTable: ByteArray? = null
        private var shortTable: ShortArray? = null

        /**
         * The canonical identifier for [NotificationSound].
         */
        @JvmField
        val IDENTIFIER: String

        /**
         * initKeys must run first, because the IDENTIFIER decryptString call below reads the keys
         * it sets.
         */
        init {
            initKeys()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            IDENTIFIER = decryptString(
                -113 - Color.alpha(0),
                Color.red(0).toByte(),
                -828779543 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                ExpandableListView.getPackedPositionChild(0L) - 893391990,
                TextUtils.getOffsetBefore("", 0).toShort()
            ).intern()
        }

        private fun initKeys() {
            positionKey = 1589355654
            charKey = 1520278548
            byteTable = byteArrayOf()
            lengthKey = 1876789468
        }

        /**
         * Decodes a string by walking the byte table (or the short table when there is none)
         * backwards, each char being derived from the previous one.
         */
        private fun decryptString(offsetKey: Int, xorKey: Byte, position: Int, seed: Int, shift: Short): String {
            val state = CharDecoderState()
            val builder = StringBuilder()
            // A combined value of -1 means the char count is not given by the caller and must be
            // read from a table; fromTable also adds 1 to the starting position later.
            var count = MaliciousApps.combine(offsetKey, lengthKey)
            val fromTable: Int = if (count == -1) 1 else 0
            if (fromTable != 0) {
                val step = flowState + 13
                var counter = step % 128
                flowCounter = counter
                var table = byteTable
                if (table != null) {
                    counter += 113
                    flowState = counter % 128
                    val tableLength = table.size
                    val decoded = ByteArray(tableLength)
                    var index = if (counter % 2 == 0) 1 else 0
                    while (index < tableLength) {
                        val next = flowState + 85
                        flowCounter = next % 128
                        if (next % 2 != 0) {
                            decoded[index] = DeviceParameterResult.Success.DoubleValue.decodeByte(table[index])
                            index += 0
                            continue
                        }
                        decoded[index] = DeviceParameterResult.Success.DoubleValue.decodeByte(table[index])
                        index++
                    }
                    table = decoded
                }
                // The count is the unmasked table entry at the combined position plus the unmasked
                // lengthKey, truncated to byte width, or to short width when the short table is
                // used.
                count = if (table != null) {
                    ((byteTable!![MaliciousApps.combine(position, positionKey)].toLong() xor MASK).toInt().toByte() +
                            (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![(positionKey.toLong() xor MASK).toInt() + position].toLong() xor MASK).toInt().toShort() +
                            (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or below skips all decoding, and the method returns an empty
            // builder.
            if (count > 0) {
                // The start is the last index of the run, and the walk then moves backwards from
                // it, one entry per char.
                state.position = position + count - 2 + (positionKey.toLong() xor MASK).toInt() + fromTable
                (SdkIdentifier.Companion.appendFirstChar(state, seed, charKey, builder) as StringBuilder)
                    .append(state.currentChar)
                // The first char, placed by appendFirstChar from seed and charKey, becomes the
                // base that the next char is derived from.
                state.previousChar = state.currentChar
                var table = byteTable
                if (table != null) {
                    val step = flowCounter + 99
                    flowState = step % 128
                    val tableLength = table.size
                    val decoded = ByteArray(tableLength)
                    var index = if (step % 2 != 0) 0 else 1
                    while (index < tableLength) {
                        decoded[index] = (table[index].toLong() xor MASK).toInt().toByte()
                        index++
                    }
                    table = decoded
                }
                // A non-null byte table selects the byte path for every remaining char; otherwise
                // the short table is read.
                val useTable: Int
                if (table != null) {
                    val next = flowCounter + 19
                    flowState = next % 128
                    useTable = 1
                } else {
                    useTable = 0
                }
                state.counter = 1
                // Chars 1 to count-1 are produced here, so the result holds exactly count chars.
                while (state.counter < count) {
                    if (useTable == 0) {
                        // Short path: each unmasked entry is added to the shift, truncated to
                        // short width, XORed with xorKey and added to the previous char code.
                        val value = (shortTable!![state.position--].toLong() xor MASK).toInt().toShort()
                        state.currentChar =
                            (state.previousChar.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val next = flowState + 29
                        flowCounter = next % 128
                        val decodedChar: Char
                        if (next % 2 != 0) {
                            val source = byteTable
                            val current = state.position
                            state.position = current / 0
                            val value = (source!![current] / 7291554263625205932L).toInt().toByte()
                            decodedChar = (state.previousChar.code shr
                                    ((value.toInt() shr shift.toInt()).toByte().toInt() xor xorKey.toInt())).toChar()
                        } else {
                            // Byte path example: with previous char 'a' (97), an unmasked byte of
                            // 1, a shift of 2 and an xorKey of 0, the delta is 3, which gives 'd'
                            // (100).
                            val value = (byteTable!![state.position--].toLong() xor MASK).toInt().toByte()
                            decodedChar =
                                (state.previousChar.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                        }
                        state.currentChar = decodedChar
                    }
                    builder.append(state.currentChar)
                    state.previousChar = state.currentChar
                    state.counter++
                }
            }
            // Every appended char also became previousChar, so the string is the full chain
            // starting from the first char.
            return builder.toString()
        }
    }
}
