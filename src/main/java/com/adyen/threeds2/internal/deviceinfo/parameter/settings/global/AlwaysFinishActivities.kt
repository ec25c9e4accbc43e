/*
 * Reports one global Android setting as a boolean device parameter. The getter derives decode
 * arguments from platform values, decodes the setting key, reads it through Settings, and returns
 * a BooleanValue only when toBooleanOrNull yields a value. The companion decodes IDENTIFIER the
 * same way at class load, after initDecodeTables fills the shared keys and table, and then loads
 * the native library behind g. decode builds each character from the previous one plus a masked
 * table entry, so entries must be read in order from one start position.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.global

import android.app.Application
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import atd.decoding.ByteCursor
import com.adyen.threeds2.internal.SdkIdentifier
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.GlobalSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.toBooleanOrNull
import com.adyen.threeds2.internal.security.checker.MaliciousApps

internal class AlwaysFinishActivities(
    application: Application,
    private val settings: Settings = GlobalSettings(application)
) : DeviceParameter() {

    override val deviceParameterResult: DeviceParameterResult
        get() {
            val step = callSeed + 85
            callParity = step % 128
            // Each decode argument comes from a platform value. The sign of the minimum volume
            // moves lengthKey by one, so a minimum of 0.0 gives -125 and a positive one gives
            // -126. The shr 16 and shr 24 shifts keep only the high bits of the ViewConfiguration
            // values before they are truncated to Byte or Short.
            val minVolume = AudioTrack.getMinVolume()
            val lengthKey = -125 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val xorKey = ((ViewConfiguration.getEdgeSlop() shr 16) - 96).toByte()
            val start = 1550935740 - TextUtils.lastIndexOf("", '0')
            val headSeed = KeyEvent.getModifierMetaStateMask().toByte() - 910312222
            val shift = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toShort()
            val out = arrayOfNulls<Any>(1)
            decode(lengthKey, xorKey, start, headSeed, shift, out)
            // The decoded key is interned before the lookup. A null from Settings skips straight
            // to the failure result.
            val str2: String? = settings.get((out[0] as String).intern())
            if (str2 != null) {
                // With callSeed left at 95 by the init block, check is 184 and next is 108. Both
                // are even, so a converted boolean leaves through the first return.
                val check = callSeed + 89
                callParity = check % 128
                if (check % 2 != 0) {
                    str2.toBooleanOrNull()
                    throw NullPointerException()
                }
                val booleanOrNull = str2.toBooleanOrNull()
                if (booleanOrNull != null) {
                    val next = callSeed + 13
                    callParity = next % 128
                    if (next % 2 == 0) {
                        return DeviceParameterResult.Success.BooleanValue(booleanOrNull)
                    }
                    DeviceParameterResult.Success.BooleanValue(booleanOrNull)
                    throw NullPointerException()
                }
            }
            // This failure covers both a missing setting and a value that toBooleanOrNull could
            // not turn into a boolean.
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }

    companion object {
        /**
         * Every XOR with this Long is followed by toInt, and often by toByte or toShort, so only
         * its low bits affect any result.
         */
        private const val KEY_MASK = 0x6530cdf86fdd88acL

        /**
         * These counters are kept modulo 128, next to the keys and tables set by initDecodeTables.
         * initDecodeTables assigns byteTable but never shortTable.
         */
        private var decodeParity = 0
        private var decodeSeed = 1
        private var callParity = 0
        private var headKey = 0
        private var byteTable: ByteArray? = null
        private var indexKey = 0
        private var decodeKey = 0
        private var shortTable: ShortArray? = null
        private var callSeed = 0

        @JvmField
        val IDENTIFIER: String

        /**
         * Companion init blocks run in textual order, so IDENTIFIER is decoded before the native
         * library is loaded. decode itself does not call g.
         */
        init {
            callSeed = 1
            initDecodeTables()
            val lengthKey = View.getDefaultSize(0, 0) - 125
            val xorKey = (TextUtils.lastIndexOf("", '0') + 77).toByte()
            val elapsedCpuTime = Process.getElapsedCpuTime()
            // The sign of the elapsed CPU time moves start by one, so a positive time gives
            // 1550935765.
            val start = 1550935766 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val headSeed = -910312255 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The sign of scrollFriction maps to -1, 0 or 1 and is then lowered by one, so a
            // positive friction gives a shift of 0.
            val shift = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toShort()
            val out = arrayOfNulls<Any>(1)
            decode(lengthKey, xorKey, start, headSeed, shift, out)
            IDENTIFIER = (out[0] as String).intern()
            // callParity is still 0 here, so step is 95. That is odd, so the throw is skipped and
            // callSeed becomes 95.
            val step = callParity + 95
            callSeed = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * This loads the native library that implements the external g. It runs after IDENTIFIER
         * is set.
         */
        init {
            System.loadLibrary("")
        }

        // Decodes an obfuscated string from the byte or short table into out[0].
        private fun decode(lengthKey: Int, xorKey: Byte, start: Int, headSeed: Int, shift: Short, out: Array<Any?>) {
            // length starts as combine(lengthKey, decodeKey). A value of -1 means the real length
            // is stored in a table entry instead.
            val state = ByteCursor()
            val builder = StringBuilder()
            var length = MaliciousApps.combine(lengthKey, decodeKey)
            val fromTable = length == -1
            if (fromTable) {
                // The unmasked copy only decides which table is used. The length entry is then
                // read from byteTable and unmasked inline.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val mapped = ByteArray(size)
                    for (index in 0 until size) {
                        mapped[index] = DeviceParameterResult.Success.DoubleValue.unmaskByte(table[index])
                    }
                    table = mapped
                }
                if (table != null) {
                    // The stored entry and decodeKey are each XORed with KEY_MASK, added and cut
                    // to a Byte, so a table-supplied length is at most 127.
                    val tableStep = decodeSeed + 7
                    decodeParity = tableStep % 128
                    length = ((byteTable!![MaliciousApps.combine(start, indexKey)].toLong() xor KEY_MASK).toInt().toByte() +
                            (decodeKey.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                    val nextStep = decodeParity + 105
                    decodeSeed = nextStep % 128
                } else {
                    length = ((shortTable!![(indexKey.toLong() xor KEY_MASK).toInt() + start].toLong() xor KEY_MASK).toInt().toShort() +
                            (decodeKey.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all decoding, so out[0] receives an empty string.
            if (length > 0) {
                val step = decodeSeed + 77
                var parity = step % 128
                decodeParity = parity
                // The read position starts from start + length - 2 plus the masked indexKey. One
                // more position is added when the length came from the table.
                val base = start + length - 2 + (indexKey.toLong() xor KEY_MASK).toInt()
                val extra: Int
                if (fromTable) {
                    parity += 119
                    decodeSeed = parity % 128
                    extra = 1
                } else {
                    extra = 0
                }
                // The character left in state.current after startDecode is appended first, and it
                // becomes the base that the next character builds on.
                state.offset = base + extra
                (SdkIdentifier.startDecode(state, headSeed, headKey, builder) as StringBuilder)
                    .append(state.current)
                state.previous = state.current
                // This masked copy only decides hasTable. The loop reads byteTable directly and
                // applies the mask itself.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val mapped = ByteArray(size)
                    for (index in 0 until size) {
                        mapped[index] = (table[index].toLong() xor KEY_MASK).toInt().toByte()
                    }
                    table = mapped
                }
                val hasTable = table != null
                // count starts at 1 because the first character is already appended, so a length
                // of 4 reads three more entries, each from the position below the last.
                state.count = 1
                while (state.count < length) {
                    // Each new character is the previous code plus the truncated sum of entry and
                    // shift, XORed with xorKey. A wrong key or shift therefore alters every
                    // character that follows.
                    if (hasTable) {
                        val value = (byteTable!![state.offset--].toLong() xor KEY_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.offset--].toLong() xor KEY_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        /**
         * byteTable becomes a non-null array, so decode takes the byte-table branches.
         */
        private fun initDecodeTables() {
            indexKey = -866971153
            headKey = 1503644460
            byteTable = byteArrayOf()
            decodeKey = 1876789456
        }

        /**
         * g is implemented natively by the library loaded in the second init block.
         */
        @JvmStatic external fun g(p0: Int): Int
    }
}
