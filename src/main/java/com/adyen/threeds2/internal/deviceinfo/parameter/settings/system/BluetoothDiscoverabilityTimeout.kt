/*
 * Reads one system setting through an injected Settings and reports it as a positive integer
 * device parameter. getDeviceParameterResult decodes the setting key, fetches the value and
 * converts it with toPositiveIntOrNull, falling back to a NULL_OR_BLANK failure. decode is used
 * for both the key and IDENTIFIER. It offsets and keys each character, then optionally rotates and
 * reverses the array.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.system

import android.app.Application
import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration

import encoding.helpers.RotationState

import com.adyen.threeds2.exception.InvalidInputException
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SystemSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.toPositiveIntOrNull
import com.adyen.threeds2.internal.event.RuntimeErrorEventImpl

internal class BluetoothDiscoverabilityTimeout(
    application: Application,
    private val settings: Settings = SystemSettings(application)
) : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The arguments are, in order: offset, rotation, encoded text, reverse, and a length whose
        // last term is the sign of degrees (-1, 0 or 1) plus a constant.
        val key = decode(
            TextUtils.getOffsetAfter("", 0) + 170,
            29 - Process.getGidForName(""),
            "",
            true,
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 33
        ).intern()
        // A null setting and a null conversion result both give the NULL_OR_BLANK failure. A
        // successful value is narrowed with toInt before it is wrapped.
        return settings.get(key)
            ?.toPositiveIntOrNull()
            ?.let { value -> DeviceParameterResult.Success.IntValue(value.toInt()) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    internal companion object {
        private const val CIPHER_KEY = 1599387426

        @JvmField
        val IDENTIFIER: String = decode(
            ((Process.getThreadPriority(0) + 20) shr 6) + 115,
            (ViewConfiguration.getLongPressTimeout() shr 16) + 1,
            "",
            true,
            Color.argb(0, 0, 0, 0) + 4
        ).intern()

        // Decodes an obfuscated string constant: shifts and keys each character, then rotates and optionally reverses
        private fun decode(offset: Int, rotation: Int, encoded: String, reverse: Boolean, length: Int): String {
            val input = encoded.toCharArray()
            val state = RotationState()
            var output = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                state.current = input[index]
                output[index] = (state.current.code + offset).toChar()
                output[index] = InvalidInputException.applyKey(output[index], CIPHER_KEY)
                // advance is the only update to state.index inside this loop, so the loop ends
                // only if advance moves the index forward.
                RuntimeErrorEventImpl.advance(state, state)
            }
            // Left rotation: with length 5 and rotation 2, abcde becomes cdeab, because copy[0..2)
            // lands at the end and copy[2..5) at the front.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(output, 0, copy, 0, length)
                System.arraycopy(copy, 0, output, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, output, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so the rotated cdeab would end as baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = output[length - state.index - 1]
                    RuntimeErrorEventImpl.advance(state, state)
                }
                output = reversed
            }
            return String(output)
        }
    }
}
