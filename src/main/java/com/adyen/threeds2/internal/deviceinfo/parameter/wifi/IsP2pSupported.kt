/*
 * Reports whether the Wi-Fi manager claims Wi-Fi Direct support, and fills the companion's
 * IDENTIFIER at class load by running a block decoder over two packed ints. The manager is only
 * requested after the Wi-Fi state permission check passes, and a null manager gives NULL_OR_BLANK.
 * initKey must run before decodeString, because decodeString dereferences userProvidedKey with !!
 * and would throw on null.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.wifi

import android.app.Application
import android.view.KeyEvent

import atd.cipher.BlockCipherState

import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.common.OsName
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.AlwaysFinishActivities
import com.adyen.threeds2.internal.util.DestroyableString

/**
 * Whether the device indicates support for Wi-Fi Direct.
 */
internal class IsP2pSupported(
    application: Application,
    permissionChecker: PermissionChecker = DefaultPermissionChecker(application)
) : WifiDeviceParameter(application,
    permissionChecker
) {

    override fun getDeviceParameterResult(): DeviceParameterResult = if (isWifiStatePermissionGranted()) {
        getWifiManager()?.let { wifiManager ->
            DeviceParameterResult.Success.BooleanValue(wifiManager.isP2pSupported)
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
            // Two ints make exactly one 64-bit block, so the output buffer holds four chars; seed
            // then sets how many of them are kept.
            decodeString(
                keyComponents = intArrayOf(301138587, 327195156),
                seed = KeyEvent.getDeadChar(0, 0) + 4,
                randomString = randomString
            )
            IDENTIFIER = (randomString[0] as String).intern()
        }

        // Decrypts the identifier in 64-bit blocks with a 16-round Feistel network.
        private fun decodeString(keyComponents: IntArray, seed: Int, randomString: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(keyComponents.size * 2)
            // Each unmasking writes a fresh array, so userProvidedKey stays unchanged; this first
            // copy only supplies the length.
            var lengthKey = userProvidedKey
            if (lengthKey != null) {
                val unmasked = IntArray(lengthKey.size)
                for (i in lengthKey.indices) {
                    unmasked[i] = AlwaysFinishActivities.unmask(lengthKey[i])
                }
                lengthKey = unmasked
            }
            // The key needs at least 18 entries: the rounds read key[0] to key[15] and the final
            // step reads key[16] and key[17].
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
            // Only this working copy is rewritten by transformKey, which runs before and after
            // each block.
            System.arraycopy(sourceKey, 0, key, 0, length)
            state.index = 0
            while (state.index < keyComponents.size) {
                var index = state.index
                // Each int splits into high and low 16 bits, e.g. 0x12345678 gives 0x1234 and
                // 0x5678, which the next lines rejoin as (0x1234 shl 16) + 0x5678 = 0x12345678;
                // keyComponents needs an even size because index + 1 is read.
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
                // Undoes the swap from the last round, then XORs the old left half with key[16]
                // and the old right half with key[17].
                val previousLeft = state.left
                val previousRight = state.right
                state.left = previousRight
                state.right = previousLeft
                val right = previousLeft xor key[16]
                state.right = right
                val left = key[17] xor previousRight
                state.left = left
                // ushr keeps the high half unsigned, and toChar keeps only the low 16 bits,
                // mirroring the split on input.
                block[0] = (left ushr 16).toChar()
                block[1] = left.toChar()
                block[2] = (right ushr 16).toChar()
                block[3] = right.toChar()
                BlockCipherState.transformKey(key)
                val position = state.index
                // With one block at index 0, the four chars fill chars[0] to chars[3].
                chars[position * 2] = block[0]
                chars[position * 2 + 1] = block[1]
                chars[position * 2 + 2] = block[2]
                chars[position * 2 + 3] = block[3]
                // The loop ends only once nextBlock moves state.index to keyComponents.size or
                // beyond.
                DestroyableString.nextBlock(state, state)
            }
            // seed must lie between 0 and the four-char buffer length, or the String constructor
            // throws an index exception.
            randomString[0] = String(chars, 0, seed)
        }

        /**
         * The array must exist before decodeString runs; its 18 slots match the 16 round subkeys
         * plus the two used after the rounds.
         */
        private fun initKey() {
            // Placeholder for the 18 cipher subkeys
            userProvidedKey = IntArray(18)
        }
    }
}
