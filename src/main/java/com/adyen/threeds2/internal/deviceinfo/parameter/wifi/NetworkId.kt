/*
 * Reports the network id of the current Wi-Fi connection as an integer device parameter. A missing
 * Wi-Fi state permission gives MISSING_PERMISSION. A null anywhere along the manager and
 * connectionInfo chain gives NULL_OR_BLANK. IDENTIFIER is rebuilt when the class loads. It starts
 * from one seeded first character, and each further character is a delta added to the one before,
 * read backwards from a masked byte table.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.wifi

import android.app.Application
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import atd.decoding.CharDecoderState
import com.adyen.threeds2.internal.SdkIdentifier
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker
import com.adyen.threeds2.internal.security.checker.MaliciousApps

/**
 * A [DeviceParameter] returning the network id of the current access point.
 *
 * Required permissions:
 * - [Manifest.permission.ACCESS_WIFI_STATE]
 *
 * @param application An Application Context.
 * @param checker Checks whether the required permission is granted.
 */

internal class NetworkId(
    application: Application,
    checker: PermissionChecker = DefaultPermissionChecker(application)
) : WifiDeviceParameter(application, checker) {

    override fun getDeviceParameterResult(): DeviceParameterResult = if (!isWifiStatePermissionGranted()) {
        DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
    } else {
        // The safe-call chain lets a missing manager or missing connection info fall through to
        // the failure branch.
        wifiManager
            ?.connectionInfo
            ?.networkId
            ?.let { DeviceParameterResult.Success.IntValue(it) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        /**
         * These keys are XORed with MASK before use, and the results give the start offset and the
         * length adjustment.
         */
        private const val MASK = 0x6530cdf86fdd88acL
        private const val INDEX_KEY = 712490069
        private const val FIRST_CHAR_KEY = 748765871
        private const val LENGTH_KEY = 1876789465
        private val encodedBytes: ByteArray? = byteArrayOf(35, 82, -81, 67)
        private val encodedShorts: ShortArray? = null

        @JvmField
        val IDENTIFIER: String = decode(
            KeyEvent.getDeadChar(0, 0) - 118,
            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toByte(),
            -1168782586 - TextUtils.lastIndexOf("", '0'),
            -1132251586 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            View.resolveSize(0, 0).toShort()
        ).intern()

        // Rebuilds the identifier by walking the encoded table backwards, each character relative to the previous one.
        private fun decode(lengthSeed: Int, xorByte: Byte, start: Int, firstSeed: Int, shift: Short): String {
            val state = CharDecoderState()
            val builder = StringBuilder()
            var count = MaliciousApps.combineKeys(lengthSeed, LENGTH_KEY)
            // A count of -1 means the length is read from the table, and fromTable then also
            // shifts the start index by one.
            val fromTable = if (count == -1) 1 else 0
            if (fromTable != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val source = bytes
                    // The transformed copy only decides which branch runs next; the length is read
                    // from encodedBytes itself.
                    bytes = ByteArray(source.size) { DeviceParameterResult.Success.DoubleValue.transformByte(source[it]) }
                }
                count = if (bytes == null) {
                    ((encodedShorts!![(INDEX_KEY.toLong() xor MASK).toInt() + start].toLong() xor MASK).toShort() +
                        (LENGTH_KEY.toLong() xor MASK).toInt()).toShort().toInt()
                } else {
                    ((encodedBytes!![MaliciousApps.combineKeys(start, INDEX_KEY)].toLong() xor MASK).toByte() +
                        (LENGTH_KEY.toLong() xor MASK).toInt()).toByte().toInt()
                }
            }
            // A zero or negative count skips decoding and returns an empty string.
            if (count > 0) {
                // The index starts at the far end of the run, because the loop reads with index--.
                state.index = start + count - 2 + (INDEX_KEY.toLong() xor MASK).toInt() + fromTable
                (SdkIdentifier.prepareFirstChar(state, firstSeed, FIRST_CHAR_KEY, builder) as StringBuilder)
                    .append(state.current)
                // prepareFirstChar leaves the first character in state.current, and it becomes the
                // base for every later delta.
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val source = bytes
                    bytes = ByteArray(source.size) { (source[it].toLong() xor MASK).toByte() }
                }
                // encodedBytes is set, so the byte branch is the one taken.
                val useBytes = bytes != null
                // The count starts at 1 because the first character is already appended, so the
                // loop adds count - 1 more.
                state.count = 1
                while (state.count < count) {
                    if (useBytes) {
                        val value = (encodedBytes!![state.index--].toLong() xor MASK).toByte()
                        // toByte wraps the sum into -128..127 before the XOR. For example,
                        // previous 97 ('a') with value 5, shift 0 and xorByte 1 gives 5 xor 1 = 4,
                        // so the current character is 101 ('e').
                        state.current = state.previous + ((value + shift).toByte().toInt() xor xorByte.toInt())
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor MASK).toShort()
                        // The short table follows the same delta rule, but wraps to 16 bits
                        // instead of 8.
                        state.current = state.previous + ((value + shift).toShort().toInt() xor xorByte.toInt())
                    }
                    builder.append(state.current)
                    // Each decoded character becomes the base for the next delta, so a single
                    // wrong value corrupts every character after it.
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }
    }
}
