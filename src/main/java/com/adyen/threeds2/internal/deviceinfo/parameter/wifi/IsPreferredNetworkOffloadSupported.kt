/*
 * Reports whether the Wi-Fi manager claims preferred network offload support, and sets the
 * companion's IDENTIFIER at class load with the same block decoder used for the other Wi-Fi flags.
 * getDeviceParameterResult yields MISSING_PERMISSION without the Wi-Fi state permission,
 * NULL_OR_BLANK when no manager is available, and the boolean otherwise. initKey has to fill
 * userProvidedKey before decodeString, whose !! would otherwise throw.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.wifi

import android.app.Application
import android.os.SystemClock

import atd.cipher.BlockCipherState

import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.common.OsName
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.AlwaysFinishActivities
import com.adyen.threeds2.internal.util.DestroyableString

/**
 * Whether the device indicates support for preferred network offload.
 */
internal class IsPreferredNetworkOffloadSupported(
    application: Application,
    permissionChecker: PermissionChecker = DefaultPermissionChecker(application)
) : WifiDeviceParameter(application,
    permissionChecker
) {

    override fun getDeviceParameterResult(): DeviceParameterResult = if (isWifiStatePermissionGranted()) {
        getWifiManager()?.let { wifiManager ->
            DeviceParameterResult.Success.BooleanValue(wifiManager.isPreferredNetworkOffloadSupported)
        } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    } else {
        DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
    }

    companion object {
        private var userProvidedKey: IntArray? = null

        @JvmField
        val IDENTIFIER: String

        init {
            initKey()
            val randomString = arrayOfNulls<Any>(1)
            // Two packed ints form one block, so the decoded buffer is four chars long.
            decodeString(
                keyComponents = intArrayOf(-1153045466, 1281342663),
                seed = SystemClock.elapsedRealtime().compareTo(0L) + 3,
                randomString = randomString
            )
            IDENTIFIER = (randomString[0] as String).intern()
        }

        // Decrypts the identifier in 64-bit blocks with a 16-round Feistel network.
        private fun decodeString(keyComponents: IntArray, seed: Int, randomString: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(keyComponents.size * 2)
            // Unmasking copies into a new array and leaves the stored key intact; this pass is
            // used only for its size.
            var lengthKey = userProvidedKey
            if (lengthKey != null) {
                val unmasked = IntArray(lengthKey.size)
                for (i in lengthKey.indices) {
                    unmasked[i] = AlwaysFinishActivities.unmask(lengthKey[i])
                }
                lengthKey = unmasked
            }
            // At least 18 entries are required, since key[16] and key[17] are read after the 16
            // rounds.
            val length = lengthKey!!.size
            val key = IntArray(length)
            var sourceKey = userProvidedKey
            if (sourceKey != null) {
                val unmasked = IntArray(sourceKey.size)
                for (i in sourceKey.indices) {
                    unmasked[i] = AlwaysFinishActivities.unmask(sourceKey[i])
                }
                sourceKey = unmasked
            }
            // transformKey mutates this copy around every block, never userProvidedKey.
            System.arraycopy(sourceKey, 0, key, 0, length)
            state.index = 0
            while (state.index < keyComponents.size) {
                var index = state.index
                // An int such as 0x0A0B0C0D splits into chars 0x0A0B and 0x0C0D and is rebuilt as
                // (0x0A0B shl 16) + 0x0C0D; the read of index + 1 requires keyComponents to have
                // even size.
                block[0] = (keyComponents[index] shr 16).toChar()
                block[1] = keyComponents[index].toChar()
                block[2] = (keyComponents[index + 1] shr 16).toChar()
                index++
                block[3] = keyComponents[index].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.transformKey(key)
                for (round in 0 until 16) {
                    state.left = state.left xor key[round]
                    val mixed = OsName.roundFunction(state, BlockCipherState.substitute(state.left), state, state)
                    state.left = state.right
                    state.right = mixed
                }
                // Reverses the final round's swap, so key[16] is applied to the old left half and
                // key[17] to the old right.
                val previousLeft = state.left
                val previousRight = state.right
                state.left = previousRight
                state.right = previousLeft
                val right = previousLeft xor key[16]
                state.right = right
                val left = key[17] xor previousRight
                state.left = left
                // Each 32-bit half is cut back into two 16-bit chars, high half first.
                block[0] = (left ushr 16).toChar()
                block[1] = left.toChar()
                block[2] = (right ushr 16).toChar()
                block[3] = right.toChar()
                BlockCipherState.transformKey(key)
                val position = state.index
                // Block n writes chars[2n] to chars[2n+3]; the single block here fills all four.
                chars[position * 2] = block[0]
                chars[position * 2 + 1] = block[1]
                chars[position * 2 + 2] = block[2]
                chars[position * 2 + 3] = block[3]
                // The while test stops only after nextBlock has moved state.index to the array
                // size or past it.
                DestroyableString.nextBlock(state, state)
            }
            // A seed outside 0 to 4 would make the String constructor throw.
            randomString[0] = String(chars, 0, seed)
        }

        /**
         * decodeString expects 18 subkeys, one per round and two applied after the rounds.
         */
        private fun initKey() {
            // Placeholder for the 18 cipher subkeys
            userProvidedKey = IntArray(18)
        }
    }
}
