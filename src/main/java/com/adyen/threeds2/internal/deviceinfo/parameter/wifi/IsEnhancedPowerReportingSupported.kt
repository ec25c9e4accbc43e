/*
 * Reports whether the Wi-Fi manager claims enhanced power reporting support, and builds the
 * companion's IDENTIFIER once when the class loads. The permission check runs before the manager
 * is requested, so a denied permission never reaches getWifiManager. The init block must call
 * initKey before decodeString, since the decoder reads cipherKey.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.wifi

import android.app.Application
import android.view.ViewConfiguration

import atd.cipher.CharCipherState

import com.adyen.threeds2.ChallengeResult
import com.adyen.threeds2.advance
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker

/**
 * Whether the device indicates support for enhanced power reporting.
 */
internal class IsEnhancedPowerReportingSupported(
    application: Application,
    permissionChecker: PermissionChecker = DefaultPermissionChecker(application)
) : WifiDeviceParameter(application,
    permissionChecker
) {

    override fun getDeviceParameterResult(): DeviceParameterResult = if (isWifiStatePermissionGranted()) {
        // A null manager falls through the elvis to a NULL_OR_BLANK failure instead of a
        // missing-permission one.
        getWifiManager()?.let { wifiManager ->
            DeviceParameterResult.Success.BooleanValue(wifiManager.isEnhancedPowerReportingSupported)
        } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    } else {
        DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
    }

    companion object {
        private var cipherKey: Long = 0L

        @JvmField
        val IDENTIFIER: String

        init {
            initKey()
            val seed = ViewConfiguration.getMaximumFlingVelocity() shr 16
            val randomString = arrayOfNulls<Any>(1)
            decodeString("\u53aa\u53eb\u3764\u87fe\u0eb4\u6fd3\ud3d9\uc213", seed, randomString)
            // intern() returns the JVM's shared instance for equal string content.
            IDENTIFIER = (randomString[0] as String).intern()
        }

        // Decodes the identifier; the first four chars of the buffer only serve as key material.
        private fun decodeString(encoded: String, seed: Int, randomString: Array<Any?>) {
            val chars = encoded.toCharArray()
            val state = CharCipherState()
            // prepare is given cipherKey XORed with a fixed mask, while decodeChar below receives
            // cipherKey unmasked.
            val decoded = CharCipherState.prepare(cipherKey xor 0x1e22cd2f140bc253L, chars, seed)
            state.index = 4
            while (state.index < decoded.size) {
                val index = state.index
                // For an eight-char buffer the loop visits indices 4 to 7, so position runs 0 to 3
                // and each char is XORed with slot 0, 1, 2 or 3 in turn before decodeChar.
                state.position = index - 4
                decoded[index] = ChallengeResult.Cancelled.decodeChar(
                    decoded[index].code xor decoded[index % 4].code,
                    state.position,
                    cipherKey
                )
                // The loop ends only once advance leaves state.index at or past decoded.size.
                advance(state, state)
            }
            // An eight-char buffer yields a four-char result here.
            randomString[0] = String(decoded, 4, decoded.size - 4)
        }

        private fun initKey() {
            cipherKey = -6441583625913142535L
        }
    }
}
