/*
 * Reports the friendly name of the Passpoint provider for the current Wi-Fi connection. It uses
 * the same order as PasspointFqdn: a platform-level check, then the permission check, then the
 * injected provider. A null from the provider becomes a failure. The companion object builds
 * IDENTIFIER once with decode, which unmasks each character in one pass and narrows the results in
 * a second.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.wifi

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Build

import atd.decode.LongCursor

import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageRequest
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.SimCarrierIdName

/**
 * Returns the friendly name of the Passpoint provider if device is connected to a Wi-Fi network
 * that is using Passpoint. Requires permission to access wi-fi state.
 *
 * @param application Application
 */
internal class PasspointProviderFriendlyName(
        application: Application,
        localPermissionChecker: PermissionChecker = DefaultPermissionChecker(application),
        private val passpointProvider: PasspointProvider = PasspointProviderFriendlyNameProvider(application)
) : WifiDeviceParameter(
        application,
        localPermissionChecker
) {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                Failure(Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
            }
            !isWifiStatePermissionGranted() -> {
                Failure(Failure.Reason.MISSING_PERMISSION)
            }
            else -> {
                passpointProvider.get()
                        ?.let { DeviceParameterResult.Success.StringValue(it) }
                        ?: Failure(Failure.Reason.NULL_OR_BLANK)
            }
        }
    }

    companion object {
        /**
         * This key is xor-folded with another constant, giving one fixed mask that is applied to
         * every spread character.
         */
        private const val DECODE_KEY = 4793761486584997004L

        /**
         * resolveOpacity of two equal values returns that value, which is zero here, so the key is
         * 27653.
         */
        @JvmField
        val IDENTIFIER = decode(
                "\uf146\u9d33\u2939\ub530",
                27653 - Drawable.resolveOpacity(0, 0)
        ).intern()

        // Rebuilds a string by unmasking each character with a key derived from the cursor.
        private fun decode(data: String?, key: Int): String {
            val chars = data?.toCharArray()
            val cursor = LongCursor()
            cursor.key = key
            // chars!! throws NullPointerException if data is null.
            val length = chars!!.size
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                // SimCarrierIdName.spreadChar receives the cursor twice and returns a Long, which
                // is xored with the folded mask.
                values[cursor.index] = SimCarrierIdName.spreadChar(chars[cursor.index], cursor, cursor) xor
                        (0x754218d93382158bL xor DECODE_KEY)
                // Both loops end only if this call moves cursor.index forward.
                ChallengeMessageRequest.advanceIndex(cursor, cursor)
            }
            val result = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                // toInt keeps the low 32 bits and toChar then keeps the low 16.
                result[cursor.index] = values[cursor.index].toInt().toChar()
                ChallengeMessageRequest.advanceIndex(cursor, cursor)
            }
            return String(result)
        }
    }
}
