/*
 * Reports which package installed the host app as a device parameter, and builds the class's
 * IDENTIFIER string when the class loads. getDeviceParameterResult picks the package manager call
 * by SDK level and turns a null installer into a failure result. The companion's initializers run
 * top to bottom: the native library is loaded first, then encodedBytes and encodedShorts are set,
 * and only then does IDENTIFIER call decode. If IDENTIFIER were moved above the tables, decode
 * would read them as null.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import decoder.state.ShortDecoderState
import com.adyen.threeds2.internal.SdkIdentifier
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.security.checker.MaliciousApps

class GetInstallerPackageName(
    private val application: Application
) : DeviceParameter() {

    @Suppress("DEPRECATION")
    override fun getDeviceParameterResult(): DeviceParameterResult {
        // The deprecated call is used only below Android R, where getInstallSourceInfo does not
        // exist; the @Suppress annotation covers this branch.
        val packageName = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            application.packageManager.getInstallerPackageName(application.packageName)
        } else {
            application.packageManager.getInstallSourceInfo(application.packageName).installingPackageName
        }

        // Only null maps to a NULL_OR_BLANK failure. Any non-null name, even an empty one, comes
        // back as a StringValue.
        return packageName?.let { DeviceParameterResult.Success.StringValue(it) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        init {
            System.loadLibrary("aa867d")
        }

        private const val KEY_MASK = 0x6530cdf86fdd88acL
        private const val OFFSET_KEY = 388986402
        private const val SEED_KEY = 502460131
        private const val LENGTH_KEY = 1876789484

        private val encodedBytes: ByteArray? = byteArrayOf(104, 29, 24, -55)
        private val encodedShorts: ShortArray? = null

        @JvmField
        val IDENTIFIER: String = decode(
            -65 - (ViewConfiguration.getTouchSlop() shr 8),
            (Gravity.getAbsoluteGravity(0, 0) + 39).toByte(),
            -2029190798 + TextUtils.getOffsetAfter("", 0),
            TextUtils.lastIndexOf("", '0', 0, 0) - 1915708941,
            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 114).toShort()
        ).intern()

        external fun i(
            o1: Any?, o2: Any?, n1: Int, o3: Any?, o4: Any?, n2: Int, o5: Any?, o6: Any?,
            n3: Int, o7: Any?, o8: Any?, n4: Int, o9: Any?
        ): Int

        external fun n(l1: Long, l2: Long, l3: Long, n1: Int): Long

        // Decodes an obfuscated string constant from the encoded tables.
        private fun decode(lengthSeed: Int, xorByte: Byte, offsetSeed: Int, stateSeed: Int, shift: Short): String {
            val state = ShortDecoderState()
            val builder = StringBuilder()
            val original = encodedBytes
            val shorts = encodedShorts
            // A result of -1 means the length is not encoded in the seed and must be read from the
            // table instead.
            var length = MaliciousApps.mixInts(lengthSeed, LENGTH_KEY)
            val lengthMissing = length == -1
            // In this case each table entry is first passed through mixByte, and its result is
            // discarded. The length is then taken from the entry at the mixed offset and combined
            // with the masked LENGTH_KEY.
            if (lengthMissing) {
                if (original != null) {
                    for (index in original.indices) {
                        DeviceParameterResult.Success.DoubleValue.mixByte(original[index])
                    }
                }
                length = if (original != null) {
                    ((original[MaliciousApps.mixInts(offsetSeed, OFFSET_KEY)].toLong() xor KEY_MASK).toInt().toByte() +
                            (LENGTH_KEY.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                } else {
                    ((shorts!![(OFFSET_KEY.toLong() xor KEY_MASK).toInt() + offsetSeed].toLong() xor KEY_MASK).toInt().toShort() +
                            (LENGTH_KEY.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips decoding and returns an empty string.
            if (length > 0) {
                // The start index points at the last encoded entry of the string, because the loop
                // below reads the table backwards with index--. One more is added when the length
                // came from the table.
                state.index = offsetSeed + length - 2 + (OFFSET_KEY.toLong() xor KEY_MASK).toInt() +
                        (if (lengthMissing) 1 else 0)
                (SdkIdentifier.Companion.startDecoding(state, stateSeed, SEED_KEY, builder) as StringBuilder)
                    .append(state.current)
                // The first character comes from startDecoding. Each later one is built from its
                // predecessor, so previous must be seeded here before the loop.
                state.previous = state.current
                state.counter = 1
                while (state.counter < length) {
                    if (original != null) {
                        // Each entry is unmasked, shifted and truncated to a byte, then XORed with
                        // xorByte. The result is a delta added to the previous character's code.
                        // For example, if previous is 'a' (97) and the delta is 1, the next char
                        // is 'b'.
                        val encoded = (original[state.index--].toLong() xor KEY_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((encoded + shift).toByte().toInt() xor xorByte.toInt())).toChar()
                    } else {
                        // This is the same step over the short table, truncating to a short. It is
                        // used only when encodedBytes is null.
                        val encoded = (shorts!![state.index--].toLong() xor KEY_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((encoded + shift).toShort().toInt() xor xorByte.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            return builder.toString()
        }
    }
}
