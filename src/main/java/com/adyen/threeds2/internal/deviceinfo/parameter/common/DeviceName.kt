/*
 * Reports the Bluetooth adapter's name as the device name parameter, using the permission check
 * and adapter lookup inherited from BluetoothDeviceParameter. The name is read only after the
 * permission check passes. A missing adapter or name maps to NULL_OR_BLANK, and a denied
 * permission maps to MISSING_PERMISSION. The companion's decode builds IDENTIFIER in three passes:
 * a per-char shift and unmask, an optional left rotation, then an optional reversal.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.common

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.text.AndroidCharacter
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.state.RotateCipherState
import com.adyen.threeds2.exception.InvalidInputException
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.bluetooth.BluetoothDeviceParameter
import com.adyen.threeds2.internal.event.RuntimeErrorEventImpl

/**
 * The name of the device hosting the app.
 */
class DeviceName(context: Application, permissionChecker: PermissionChecker = DefaultPermissionChecker(context)) : BluetoothDeviceParameter(context, permissionChecker) {
    override fun getDeviceParameterResult(): DeviceParameterResult {
        return if (isBluetoothPermissionGranted()) {
            // A null adapter and a null name both fall through the safe calls to the NULL_OR_BLANK
            // failure. A non-null name, even an empty one, is returned as a success here.
            getBluetoothAdapter()?.bluetoothAdapterName()?.let {
                DeviceParameterResult.Success.StringValue(
                    it
                )
            } ?: DeviceParameterResult.Failure(
                DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
            )
        } else {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
    }

    /**
     * The name of the Bluetooth Adapter.
     * This requires an invasive permission, and so the method may only be called if said permission has been granted.
     * @return The name of the adapter, or null iff the name could not be found.
     */
    @SuppressLint("MissingPermission")
    private fun BluetoothAdapter.bluetoothAdapterName(): String? {
        // The lint suppression relies on this private extension having a single caller, which
        // checks the Bluetooth permission before calling it.
        return name
    }

    internal companion object {
        private const val CIPHER_KEY = 1599387571

        @JvmField
        internal val IDENTIFIER: String = decode(
            AndroidCharacter.getMirror('0').code + 181,
            ExpandableListView.getPackedPositionType(0L) + 1,
            "",
            true,
            (ViewConfiguration.getPressedStateDuration() shr 16) + 4
        )

        /**
         * Decodes an obfuscated string literal.
         */
        private fun decode(shift: Int, rotation: Int, encoded: String, reverse: Boolean, length: Int): String {
            val chars = encoded.toCharArray()
            val state = RotateCipherState()
            var decoded = CharArray(length)
            state.index = 0
            // chars[index] is read for every index below length, so length must not exceed the
            // encoded string's size. Each char is shifted by shift and then passed with CIPHER_KEY
            // to unmaskChar.
            while (state.index < length) {
                val index = state.index
                state.current = chars[index]
                decoded[index] = state.current + shift
                decoded[index] = InvalidInputException.unmaskChar(decoded[index], CIPHER_KEY)
                RuntimeErrorEventImpl.advance(state, state)
            }
            // Rotates left by rotation places, which must be at most length. For length 5 and
            // rotation 2, abcde becomes cdeab: the first two chars of the copy move to the end and
            // the other three move to the front.
            if (rotation > 0) {
                state.rotation = rotation
                // The snapshot is needed because both arraycopy calls write into decoded while
                // they must still read the original order.
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            // Fills a new array from back to front, so cdeab becomes baedc; decoded then points to
            // this reversed array.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = decoded[length - index - 1]
                    RuntimeErrorEventImpl.advance(state, state)
                }
                decoded = reversed
            }
            return String(decoded).intern()
        }
    }
}
