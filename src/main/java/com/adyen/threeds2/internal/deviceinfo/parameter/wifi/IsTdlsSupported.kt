/*
 * Reports whether the device supports TDLS, as a boolean device parameter read from the base
 * class's wifiManager. A missing Wi-Fi state permission or a null manager each give a distinct
 * failure. When the class loads, IDENTIFIER is rebuilt from a masked string. The string's first
 * four characters serve as a header that keys the rest.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.wifi

import android.app.Application
import android.view.ViewConfiguration
import atd.decoding.StreamCipherState
import com.adyen.threeds2.ChallengeResult
import com.adyen.threeds2.advanceCursor
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker

/**
 * A [DeviceParameter] on whether the device supports TDLS.
 *
 * Required permissions:
 * - [Manifest.permission.ACCESS_WIFI_STATE].
 *
 * @param application Application context.
 * @param checker Checks whether the required permission is granted.
 */
internal class IsTdlsSupported(
    application: Application,
    checker: PermissionChecker = DefaultPermissionChecker(application)
) : WifiDeviceParameter(application, checker) {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        // The permission is checked before wifiManager is accessed.
        if (!isWifiStatePermissionGranted()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }

        // A null wifiManager yields NULL_OR_BLANK.
        return wifiManager?.let { DeviceParameterResult.Success.BooleanValue(it.isTdlsSupported) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        private const val SEED = -1214726015347671553L

        @JvmField
        val IDENTIFIER: String =
            decode("\ub04f\uaa03\ub00e\ud59f\u4eff\ub194\u3083\u4fbf", ViewConfiguration.getTapTimeout() shr 16).intern()

        // Unmasks each character after the four-character header.
        private fun decode(encoded: String, tweak: Int): String {
            val state = StreamCipherState()
            // prepareBuffer receives a seed combined with a constant, along with the tweak derived
            // from the tap timeout.
            val chars = StreamCipherState.prepareBuffer(SEED xor 0x1e22cd2f140bc253L, encoded.toCharArray(), tweak)
            // Decoding starts at position 4, because positions 0 to 3 hold the header.
            state.position = 4
            while (state.position < chars.size) {
                val position = state.position
                val offset = position - 4
                state.offset = offset
                // Each character is first XORed with the header character at position % 4, then
                // unmasked using its offset past the header and SEED.
                chars[position] = ChallengeResult.Cancelled.unmaskChar(
                    chars[position].code xor chars[position % 4].code, offset, SEED
                )
                advanceCursor(state, state)
            }
            // The header is left out, so the result has size - 4 characters.
            return String(chars, 4, chars.size - 4)
        }
    }
}
