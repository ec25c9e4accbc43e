/*
 * Reports whether the Bluetooth adapter is switched on as a boolean, or a NULL_OR_BLANK failure
 * when there is no adapter. The companion derives IDENTIFIER once, when the class loads, by
 * decoding two ints with an 18-key block routine. Each block is split into 16-bit chars and
 * recombined into two 32-bit halves. The halves go through 16 rounds and are then finished with
 * the last two keys.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.bluetooth

import android.app.Application
import android.widget.ExpandableListView
import atd.cipher.BlockState
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.common.OsName
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.AlwaysFinishActivities
import com.adyen.threeds2.internal.util.DestroyableString
import kotlin.math.sign

/**
 * Checks if Bluetooth adapter is enabled or not.
 */
internal class IsEnabled(application: Application) : BluetoothDeviceParameter(application) {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        return bluetoothAdapter?.let { adapter ->
            DeviceParameterResult.Success.BooleanValue(adapter.isEnabled)
        } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    internal companion object {
        /**
         * There are exactly 18 entries: keys 0 to 15 each feed one round, and keys 16 and 17
         * finish each block, so changing the count breaks the indexing in decrypt.
         */
        private val roundKeys = intArrayOf(
            1873053534, -486778436, -837504270, -2003011981, 1707074348, -703997385,
            -2106775256, -739841150, 1456158196, -1131818103, 992641830, 1293376194, 1426434117, -1464027814,
            1388250102, 2126098320, -208885542, -2026153720
        )

        /**
         * The sign of the packed child position, plus 5, sets how many of the decoded chars are
         * kept.
         */
        @JvmField
        val IDENTIFIER: String = decrypt(
            intArrayOf(1209705170, -905991682),
            ExpandableListView.getPackedPositionForChild(0, 0).sign + 5
        ).intern()

        // Decodes an obfuscated string constant, four chars per block.
        private fun decrypt(encrypted: IntArray, length: Int): String {
            val state = BlockState()
            val block = CharArray(4)
            val output = CharArray(encrypted.size * 2)
            // decrypt works on a fresh array built from the unmasked entries, so whatever
            // permuteKeys does to it leaves roundKeys unchanged.
            val keys = IntArray(roundKeys.size) { AlwaysFinishActivities.unmaskKey(roundKeys[it]) }
            state.index = 0
            while (state.index < encrypted.size) {
                val index = state.index
                // Each int yields two chars, high half first. encrypted must have an even size
                // because index + 1 is read; for example, ints 0 and 1 fill output slots 0 to 3.
                block[0] = (encrypted[index] shr 16).toChar()
                block[1] = encrypted[index].toChar()
                block[2] = (encrypted[index + 1] shr 16).toChar()
                block[3] = encrypted[index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockState.permuteKeys(keys)
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = OsName.feistelRound(state, BlockState.substitute(state.left), state, state)
                    state.left = state.right
                    state.right = mixed
                }
                // After the last round the halves are swapped back, then combined with keys[16]
                // and keys[17]; only the final left and right values reach block.
                val previousLeft = state.left
                val previousRight = state.right
                state.left = previousRight
                state.right = previousLeft
                val right = previousLeft xor keys[16]
                state.right = right
                val left = keys[17] xor previousRight
                state.left = left
                block[0] = (left ushr 16).toChar()
                block[1] = left.toChar()
                block[2] = (right ushr 16).toChar()
                block[3] = right.toChar()
                BlockState.permuteKeys(keys)
                val outIndex = state.index
                // state.index counts ints, so doubling it gives the char offset: the block that
                // starts at index 2 lands in slots 4 to 7.
                output[outIndex * 2] = block[0]
                output[outIndex * 2 + 1] = block[1]
                output[outIndex * 2 + 2] = block[2]
                output[outIndex * 2 + 3] = block[3]
                DestroyableString.advanceBlock(state, state)
            }
            return String(output, 0, length)
        }
    }
}
