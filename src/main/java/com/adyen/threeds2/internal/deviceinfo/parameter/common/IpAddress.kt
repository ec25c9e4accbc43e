/*
 * Reports the first non-loopback, non-link-local address of any network interface as the IP
 * address parameter, but only when two permissions are granted. getDeviceParameterResult checks
 * those permissions through the injected PermissionChecker before ipAddress walks the interfaces.
 * A denied permission and a missing address each become a Failure with its own reason. The
 * permission names and IDENTIFIER come from decode, which turns entries of CIPHER_DATA into one
 * key-stream value per char and then narrows those values to chars.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.common

import android.app.Application
import android.text.AndroidCharacter
import android.view.View
import android.view.ViewConfiguration
import cipher.state.StreamCipherState
import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import kotlin.math.sign

internal class IpAddress(
    context: Application,
    private val permissionChecker: PermissionChecker = DefaultPermissionChecker(context)
) : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        // The permission check runs before any interface is enumerated, so without both
        // permissions no network information is touched.
        return if (hasNetworkPermission()) {
            ipAddress()?.let {
                DeviceParameterResult.Success.StringValue(it)
            } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        } else {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
    }

    /**
     * Returns whether both permissions required to access the IP address have been granted.
     * @return True iff both permissions have been granted
     */
    private fun hasNetworkPermission(): Boolean {
        // Both permission names are produced by decode at runtime. Because && short-circuits, the
        // second permission is not checked when the first is denied.
        return permissionChecker.checkPermission(
            decode(
                ((ViewConfiguration.getTouchSlop() shr 8) + 57624).toChar(),
                28 - ViewConfiguration.getZoomControlsTimeout().sign,
                android.os.Process.getGidForName("") + 1
            )
        ) &&
                permissionChecker.checkPermission(
                    decode(
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        View.resolveSize(0, 0) + 39,
                        28 - ViewConfiguration.getScrollFriction().let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 }
                    )
                )
    }

    /**
     * The IP address of the device. This requires the same permissions as [hasNetworkPermission]
     * @return The IP address of the device, or null iff the address could not be found.
     */
    private fun ipAddress(): String? {
        // The sequence is lazy, so interfaces and their addresses are pulled only until
        // firstOrNull finds a match. If none matches, the result is null, which the caller reports
        // as NULL_OR_BLANK.
        return NetworkInterface.getNetworkInterfaces().asSequence().flatMap { networkInterface ->
            networkInterface.inetAddresses.asSequence()
        }.filter { inetAdress ->
            inetAdress.isNonLocal()
        }.firstOrNull { inetAdress ->
            inetAdress.isIpAddress()
        }?.hostAddress
    }

    /**
     * Determines whether this is a non-local address
     * @return True iff this address is a non-local address
     */
    private fun InetAddress.isNonLocal(): Boolean {
        return !isLoopbackAddress && !isLinkLocalAddress
    }

    /**
     * Determines whether this is an IPv4 or IPv6 address
     * @return True iff this address is an IP address
     */
    private fun InetAddress.isIpAddress(): Boolean {
        // This type check runs after isNonLocal, so only addresses that already passed that filter
        // are tested here.
        return this is Inet4Address || this is Inet6Address
    }

    internal companion object {
        private const val CIPHER_KEY = 5833253581810896780L
        private val CIPHER_DATA = charArrayOf()

        @JvmField
        internal val IDENTIFIER: String = decode(
            (1 - android.os.Process.getElapsedCpuTime().sign).toChar(),
            52 - AndroidCharacter.getMirror('0').code,
            ViewConfiguration.getGlobalActionKeyTimeout().sign + 65
        )

        /**
         * Decodes an obfuscated string literal.
         */
        private fun decode(seed: Char, length: Int, offset: Int): String {
            val state = StreamCipherState()
            val values = LongArray(length)
            state.index = 0
            // The first pass reads length entries of CIPHER_DATA starting at offset. It combines
            // each entry with its position, CIPHER_KEY and seed to get one Long value.
            while (state.index < length) {
                val index = state.index
                values[index] = GetInstallerPackageName.Companion.keyStreamValue(
                    NoEntryChallengeInput.charValue(CIPHER_DATA[offset + index]),
                    state.index,
                    CIPHER_KEY,
                    seed
                )
                CancelledChallengeInput.advance(state, state)
            }
            val chars = CharArray(length)
            state.index = 0
            // The second pass narrows each Long to Int and then to Char, keeping only the low 16
            // bits. For example, 0x10041 becomes 'A' (0x0041).
            while (state.index < length) {
                val index = state.index
                chars[index] = values[index].toInt().toChar()
                CancelledChallengeInput.advance(state, state)
            }
            return String(chars).intern()
        }
    }
}
