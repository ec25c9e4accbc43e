/*
 * Returns the addresses of the Bluetooth devices bonded to this device as a list of strings, or a
 * missing-permission failure when the permission check fails. The bonded set is read only after
 * that check passes, and each address is kept only if it passes isMacAddress. The companion builds
 * IDENTIFIER once, when the class loads, by running a four-char string through a 16-round decoder
 * that works on two chars at a time.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.bluetooth

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Process
import atd.cipher.CharCursor
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods
import kotlin.math.sign

/**
 * Device Parameter that gets all Bluetooth bonded devices MAC address.
 */
internal class BondedDevicesMac(
    application: Application,
    permissionChecker: PermissionChecker = DefaultPermissionChecker(application)
) : BluetoothDeviceParameter(application, permissionChecker) {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        if (!isBluetoothPermissionGranted()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }

        // The list stays empty when the adapter or its bonded set is null, so those cases return a
        // Success with an empty list, not a Failure.
        val macList = mutableListOf<String>()

        // Null devices, null addresses and addresses that fail isMacAddress are skipped; the order
        // follows the iteration order of the returned set.
        bluetoothAdapter?.bondedDevicesOf()?.forEach { device ->
            device?.address?.let { address ->
                if (address.isMacAddress()) {
                    macList.add(address)
                }
            }
        }

        return DeviceParameterResult.Success.StringsListValue(macList)
    }

    /**
     * This is called only from getDeviceParameterResult after isBluetoothPermissionGranted has
     * passed, which is why the lint warning is suppressed here.
     */
    @SuppressLint("MissingPermission")
    private fun BluetoothAdapter.bondedDevicesOf(): Set<BluetoothDevice>? = bondedDevices

    internal companion object {
        private const val ADDEND_KEY_0 = '\u8779'
        private const val ROUND_KEY_0 = '\uee0f'
        private const val ROUND_KEY_1 = '\u37a5'
        private const val ADDEND_KEY_1 = '\u97b8'

        /**
         * The kept length is the sign of the elapsed CPU time plus 3, so it is 4 chars when that
         * time is positive and 3 when it is zero.
         */
        @JvmField
        val IDENTIFIER: String = decrypt("\u1eb1\uc77f\u22d0\u4363", Process.getElapsedCpuTime().sign + 3).intern()

        // Decodes an obfuscated string constant, two chars per block.
        private fun decrypt(encrypted: String, length: Int): String {
            val input = encrypted.toCharArray()
            val cursor = CharCursor()
            val output = CharArray(input.size)
            cursor.index = 0
            val block = CharArray(2)
            // The input must have an even size because each pass reads index and index + 1; the
            // loop ends only once advanceCursor moves cursor.index to input.size or beyond.
            while (cursor.index < input.size) {
                val index = cursor.index
                block[0] = input[index]
                block[1] = input[index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so each
                // round mixes a different value into both chars.
                var sum = 58224
                for (round in 0 until 16) {
                    block[1] = PermissionRequestedChecker.mixChar(
                        block[1],
                        (block[0].code + sum) xor
                            ((block[0].code shl 4) + (ADDEND_KEY_0.code.toLong() xor 0x7ccf099184049c05L).toInt().toChar().code),
                        block[0].code ushr 5,
                        ROUND_KEY_0
                    )
                    block[0] = PermissionRequestedChecker.mixChar(
                        block[0],
                        (block[1].code + sum) xor
                            ((block[1].code shl 4) + (ADDEND_KEY_1.code.toLong() xor 0x7ccf099184049c05L).toInt().toChar().code),
                        block[1].code ushr 5,
                        ROUND_KEY_1
                    )
                    sum -= 40503
                }
                val outIndex = cursor.index
                output[outIndex] = block[0]
                output[outIndex + 1] = block[1]
                EnabledInputMethods.advanceCursor(cursor, cursor)
            }
            return String(output, 0, length)
        }
    }
}
