/*
 * Reports Build.DEVICE as a string device parameter and exposes an IDENTIFIER string that the
 * companion initializer builds once, when the class loads. The initializer first fills the key
 * fields through initKeys, then derives the decode arguments from Android framework calls. decode
 * writes its result into a one-slot array, and that string is interned. decode reads the key
 * fields together with encodedBytes or encodedShorts, so initKeys must run before it. The call and
 * flow counters are shared mutable companion state, advanced modulo 128, and their parity selects
 * branches.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.build

import android.graphics.PointF
import android.os.Build
import android.view.View
import android.view.ViewConfiguration
import atd.decode.ByteDecodeState
import com.adyen.threeds2.internal.SdkIdentifier
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.security.checker.MaliciousApps

/**
 * [DeviceParameter] for the device build device.
 *
 */
class Device : DeviceParameter() {

    /**
     * The call counter is advanced by 123 and kept below 128. With callSeed at 57, the step is
     * 180, callState becomes 52, and the even branch returns Build.DEVICE.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult.Success.StringValue {
        val step = callSeed + 123
        callState = step % 128
        if (step % 2 == 0) {
            return DeviceParameterResult.Success.StringValue(Build.DEVICE)
        }
        DeviceParameterResult.Success.StringValue(Build.DEVICE)
        throw NullPointerException()
    }

    companion object {
        /**
         * Masks the stored keys and encoded entries by XOR; each cast after the XOR keeps only the
         * low bits of the target type: 32 for Int, 16 for Short, 8 for Byte.
         */
        private const val KEY_MASK = 0x6530cdf86fdd88acL

        private var flowState = 0
        private var flowSeed = 1
        private var firstCharKey = 0
        /**
         * Read by decode in place of the byte table whenever encodedBytes is null.
         */
        private var encodedShorts: ShortArray? = null
        private var offsetKey = 0
        private var lengthKey = 0
        private var encodedBytes: ByteArray? = null
        private var callState = 0
        private var callSeed = 1

        @JvmField
        val IDENTIFIER: String

        init {
            initKeys()
            // MeasureSpec.getMode(0) is 0, so lengthSeed is -103.
            val lengthSeed = View.MeasureSpec.getMode(0) - 103
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The scroll friction is reduced to its sign (1, 0 or -1) and then lowered by one, so
            // a positive friction gives xorKey 0.
            val xorKey = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toByte()
            // resolveSizeAndState with all arguments 0 returns 0, which leaves offsetSeed and
            // charSeed equal to their constants.
            val offsetSeed = -996034853 - View.resolveSizeAndState(0, 0, 0)
            val charSeed = -1826275709 + View.resolveSizeAndState(0, 0, 0)
            val length = PointF.length(0.0f, 0.0f)
            // PointF.length(0, 0) is 0, so the sign term is 0 and charShift is -15.
            val charShift = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 15).toShort()
            val out = arrayOfNulls<Any>(1)
            decode(lengthSeed, xorKey, offsetSeed, charSeed, charShift, out)
            // intern returns the pooled instance, so every equal identifier string shares one
            // object.
            IDENTIFIER = (out[0] as String).intern()
            // callState is still 0 here, so the step is 57, which is odd; callSeed becomes 57 and
            // the initializer finishes normally.
            val step = callState + 57
            callSeed = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /** Decodes an obfuscated string into the first slot of [out]. */
        private fun decode(
            lengthSeed: Int,
            xorKey: Byte,
            offsetSeed: Int,
            charSeed: Int,
            charShift: Short,
            out: Array<Any?>
        ) {
            val state = ByteDecodeState()
            val builder = StringBuilder()
            // The length is read from the tables below only when combineKey returns -1 and the
            // flow step is even; any other result is used as the length directly.
            var length = MaliciousApps.combineKey(lengthSeed, lengthKey)
            val fromTable: Int
            if (length == -1) {
                val step = flowSeed + 123
                flowState = step % 128
                fromTable = if (step % 2 != 0) 0 else 1
            } else {
                fromTable = 0
            }
            if (fromTable != 0) {
                // Each entry of encodedBytes goes through transformByte into a fresh array, which
                // only decides the branch below; the field itself is unchanged, and the later
                // reads index it directly.
                var bytes = encodedBytes
                if (bytes != null) {
                    val step = flowSeed + 59
                    flowState = step % 128
                    val size = bytes.size
                    val transformed = ByteArray(size)
                    for (index in 0 until size) {
                        transformed[index] = DeviceParameterResult.Success.DoubleValue.transformByte(bytes[index])
                    }
                    bytes = transformed
                }
                if (bytes != null) {
                    val step = flowSeed + 81
                    flowState = step % 128
                    // Byte path: the entry at the combined offset is unmasked, narrowed to a byte,
                    // offset by the unmasked lengthKey and narrowed again, so the length falls
                    // between -128 and 127.
                    length = ((encodedBytes!![MaliciousApps.combineKey(offsetSeed, offsetKey)].toLong() xor KEY_MASK)
                        .toInt().toByte() + (lengthKey.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                } else {
                    // Short path: the index is the unmasked offsetKey plus offsetSeed, and the
                    // length is narrowed to a signed 16-bit value.
                    length = ((encodedShorts!![(offsetKey.toLong() xor KEY_MASK).toInt() + offsetSeed].toLong() xor KEY_MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips the loop, so an empty string is stored.
            if (length > 0) {
                val step = flowSeed + 1
                flowState = step % 128
                // The read position starts near the end of the run and moves downward. It is
                // offsetSeed plus length minus 2 plus the unmasked offsetKey, plus one more when
                // the length came from the table.
                state.offset = offsetSeed + length - 2 + (offsetKey.toLong() xor KEY_MASK).toInt() +
                    (if (fromTable != 0) 1 else 0)
                (SdkIdentifier.Companion.prepareState(state, charSeed, firstCharKey, builder) as StringBuilder)
                    .append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val transformed = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val loopStep = flowState + 119
                        flowSeed = loopStep % 128
                        if (loopStep % 2 != 0) {
                            transformed[index] = (bytes[index].toLong() xor KEY_MASK).toInt().toByte()
                            index++
                            continue
                        }
                        transformed[index] = (bytes[index] * 7291554263625205932L).toInt().toByte()
                        index = index ushr 0
                    }
                    bytes = transformed
                }
                val useBytes = if (bytes != null) 1 else 0
                // The counter starts at 1 because one character is already in the builder, so
                // exactly length characters are produced.
                state.counter = 1
                while (state.counter < length) {
                    if (useBytes != 0) {
                        // Each new character is the previous one plus the unmasked entry, shifted
                        // by charShift, narrowed and XORed with xorKey. For example, previous 'A'
                        // (65) plus a value of 3 with xorKey 0 gives 'D'. The offset
                        // post-decrements, so entries are read backwards.
                        val encoded = (encodedBytes!![state.offset--].toLong() xor KEY_MASK).toInt().toByte()
                        state.current =
                            (state.previous.code + ((encoded + charShift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        // Same chaining as the byte path, but the value is narrowed to 16 bits
                        // before the XOR.
                        val encoded = (encodedShorts!![state.offset--].toLong() xor KEY_MASK).toInt().toShort()
                        state.current =
                            (state.previous.code + ((encoded + charShift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            out[0] = builder.toString()
        }

        /**
         * Sets the three keys and the byte table that decode reads; encodedShorts is left as it
         * was.
         */
        private fun initKeys() {
            offsetKey = 1417920905
            firstCharKey = 50809106
            encodedBytes = byteArrayOf()
            lengthKey = 1876789450
        }
    }
}
