/*
 * Collects the user-visible aliases of the Bluetooth devices bonded to this phone as a list of
 * strings, reported through DeviceParameterResult. getDeviceParameterResult first rejects API
 * levels below R, then rejects a missing Bluetooth permission, and only after both checks calls
 * the two private helpers. Those helpers suppress the lint permission warning on that basis. The
 * companion builds IDENTIFIER once, at class load, by running decode over a short char string.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.bluetooth

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Build
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View

import androidx.annotation.RequiresApi

import strings.support.DecoderState

import com.adyen.threeds2.exception.InvalidInputException
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker
import com.adyen.threeds2.internal.event.RuntimeErrorEventImpl

internal class BondedDevicesAlias(
    application: Application,
    checker: PermissionChecker = DefaultPermissionChecker(application)
) : BluetoothDeviceParameter(application, checker) {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        // The alias getter needs API level R, so older devices get UNSUPPORTED_OR_DEPRECATED
        // instead of an attempt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
        if (!isBluetoothPermissionGranted()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        // The list stays empty, but is still reported as Success, when the adapter or bonded set
        // is null or no device has an alias; duplicate aliases are kept.
        val test = mutableListOf<String>()
        val adapter = bluetoothAdapter
        if (adapter != null) {
            fetchBondedDevices(adapter)?.let { set ->
                for (device in set) {
                    if (device != null) {
                        // Devices with a null alias are skipped, so the list can be shorter than
                        // the bonded set.
                        getDeviceAlias(device)?.also {
                            test.add(it)
                        }
                    }
                }
            }
        }
        return DeviceParameterResult.Success.StringsListValue(test)
    }

    /**
     * The suppression relies on the caller having checked the permission first; calling this from
     * anywhere else would skip that check.
     */
    @SuppressLint("MissingPermission")
    private fun fetchBondedDevices(bluetoothAdapter: BluetoothAdapter): Set<BluetoothDevice>? {
        val bondedDeviceSet = bluetoothAdapter.bondedDevices

        return bondedDeviceSet
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.R)
    private fun getDeviceAlias(device: BluetoothDevice): String? {
        return device.alias
    }

    companion object {
        private const val CIPHER_KEY = 1599387561

        /**
         * intern makes this value share one instance with any equal interned string.
         */
        @JvmField
        val IDENTIFIER: String = decode(
            235 - KeyEvent.keyCodeFromString(""),
            1 - View.combineMeasuredStates(0, 0),
            "\n\u0002\ufffd\ufffa",
            true,
            5 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
        ).intern()

        // Shifts and keys each char, then optionally rotates and reverses the result
        private fun decode(offset: Int, rotation: Int, encoded: String, reverse: Boolean, length: Int): String {
            // length must not exceed the encoded string's length, or source[index] throws; each
            // char is shifted by offset and then passed with CIPHER_KEY through applyKey.
            val source = encoded.toCharArray()
            val state = DecoderState()
            var chars = CharArray(length)
            state.index = 0
            // The loop ends only when state.index reaches length, so it depends on advance moving
            // the index forward.
            while (state.index < length) {
                val index = state.index
                state.currentChar = source[index]
                chars[index] = state.currentChar + offset
                chars[index] = InvalidInputException.applyKey(chars[index], CIPHER_KEY)
                RuntimeErrorEventImpl.advance(state, state)
            }
            // Rotates left by rotation: with length 4 and rotation 1, "abcd" becomes "bcda"; a
            // rotation above length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversing happens after rotating, so the rotated "bcda" becomes "adcb".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    RuntimeErrorEventImpl.advance(state, state)
                }
                chars = reversed
            }
            return String(chars)
        }
    }
}
