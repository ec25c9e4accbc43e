/*
 * Reports whether the device can still scan for Wi-Fi networks while Wi-Fi itself is off, as a
 * boolean device parameter. The Wi-Fi state permission is checked before the base class's
 * wifiManager is read. When the class loads, the companion builds IDENTIFIER by running pairs of
 * 32-bit words through a 16-round block routine. That routine uses a key schedule expanded from
 * the key table.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.wifi

import android.app.Application
import android.text.TextUtils
import atd.decoding.BlockCipherState
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.common.OsName
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.AlwaysFinishActivities
import com.adyen.threeds2.internal.util.DestroyableString

/**
 * A [DeviceParameter] on the availability of scans if Wifi is disabled.
 *
 * Required permissions:
 * - [Manifest.permission.ACCESS_WIFI_STATE]
 *
 * @param application Application context.
 * @param checker Checks whether the required permission is granted.
 */
internal class IsScanAlwaysAvailable(
    application: Application,
    checker: PermissionChecker = DefaultPermissionChecker(application)
) : WifiDeviceParameter(application, checker) {

    /**
     * The permission check comes first, so without it the result is MISSING_PERMISSION and
     * wifiManager is never touched.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult = if (!isWifiStatePermissionGranted()) {
        DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
    } else {
        // A null wifiManager turns into a NULL_OR_BLANK failure rather than an exception.
        wifiManager?.let { DeviceParameterResult.Success.BooleanValue(it.isScanAlwaysAvailable) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        // Key words used to decode the identifier.
        private val key = intArrayOf(
            1548680475, 428012169, 1840194198, 482847393, 370495302,
            949480849, 255138794, -2126887419, 1184768272, -1098821216, -1260469063, 962438602, 1999805294,
            -1563185231, 25712550, 1916373733, 1752848224, -377616763
        )

        /**
         * Two input words decode to four characters, and the computed second argument sets how
         * many of them are kept.
         */
        @JvmField
        val IDENTIFIER: String = decode(intArrayOf(-1736183952, -329421441), TextUtils.indexOf("", '0') + 5).intern()

        // Decodes pairs of 32-bit words into characters and keeps the first `length` of them.
        private fun decode(data: IntArray, length: Int): String {
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each pair of words fills four characters starting at offset index * 2.
            val chars = CharArray(data.size * 2)
            // The schedule is rebuilt from key on every call, so the shuffles below never carry
            // over between calls.
            val schedule = IntArray(key.size) { AlwaysFinishActivities.decodeKeyWord(key[it]) }
            state.index = 0
            while (state.index < data.size) {
                val index = state.index
                // Each 32-bit word is split into its high and low 16-bit halves, held as
                // characters.
                block[0] = (data[index] shr 16).toChar()
                block[1] = data[index].toChar()
                block[2] = (data[index + 1] shr 16).toChar()
                block[3] = data[index + 1].toChar()
                // The halves are rejoined into a left word and a right word for the rounds.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.shuffleKey(schedule)
                // Each round XORs left with that round's schedule word, mixes it through the round
                // function, then swaps the halves.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = OsName.mixRound(state, BlockCipherState.roundFunction(state.left), state, state)
                    state.left = state.right
                    state.right = mixed
                }
                // After the loop the last swap is undone, and schedule words 16 and 17 are XORed
                // into the two halves.
                val left = state.left
                val right = state.right
                state.right = left xor schedule[16]
                state.left = schedule[17] xor right
                // ushr gives an unsigned split, so negative words still yield their correct high
                // 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.shuffleKey(schedule)
                val offset = state.index * 2
                chars[offset] = block[0]
                chars[offset + 1] = block[1]
                chars[offset + 2] = block[2]
                chars[offset + 3] = block[3]
                // The loop relies on this call to move state.index forward; without it the loop
                // would never end.
                DestroyableString.advanceBlock(state, state)
            }
            // Any characters past length are dropped.
            return String(chars, 0, length)
        }
    }
}
