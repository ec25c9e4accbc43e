/*
 * Reports a boolean device parameter whose source depends on the Android version. Below O it
 * parses a secure setting as a boolean. From O on it reports
 * packageManager.canRequestPackageInstalls(), but only when permissionChecker accepts a decoded
 * permission name. Otherwise it returns a MISSING_PERMISSION failure. All three collaborators
 * default to instances built from the application and can be injected. As in the other parameters,
 * the companion's init block sets decodeKey before IDENTIFIER is decoded.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure

import android.app.Application
import android.os.Build
import android.view.View
import android.widget.ExpandableListView

import cipher.runtime.CharCipher

import com.adyen.threeds2.ChallengeResult
import com.adyen.threeds2.advanceContent
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SecureSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.toBooleanOrNull

class InstallNonMarketApps(
    application: Application,
    private val packageManager: PackageManager = DefaultPackageManager(application),
    private val settings: Settings = SecureSettings(application),
    private val permissionChecker: PermissionChecker = PermissionRequestedChecker(application)
) : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        // The branch is chosen per call from SDK_INT.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // A missing value, or one that toBooleanOrNull maps to null, both end in the same
            // NULL_OR_BLANK failure.
            settings.get(decode("", View.resolveSizeAndState(0, 0, 0)).intern())
                ?.toBooleanOrNull()
                ?.let { DeviceParameterResult.Success.BooleanValue(it) }
                ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        } else {
            // The package manager is queried only after the checker returns true; a false result
            // yields MISSING_PERMISSION, not a boolean.
            if (permissionChecker.checkPermission(decode("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                DeviceParameterResult.Success.BooleanValue(packageManager.canRequestPackageInstalls())
            } else {
                DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
            }
        }
    }

    companion object {
        private var decodeKey: Long = 0L

        init {
            initDecodeKey()
        }

        @JvmField
        val IDENTIFIER: String = run {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // The offset is the sign of packedPosition plus one: a negative value gives 0, zero
            // gives 1 and a positive value gives 2.
            val offset = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1
            decode("", offset).intern()
        }

        internal fun initDecodeKey() {
            decodeKey = -6281555426986965753L
        }

        // Decodes an obfuscated string constant; the first four chars of the transformed buffer are the key block.
        private fun decode(encoded: String, offset: Int): String {
            val chars = encoded.toCharArray()
            val state = CharCipher()
            val decoded = CharCipher.transform(decodeKey xor 0x1e22cd2f140bc253L, chars, offset)
            state.index = 4
            while (state.index < decoded.size) {
                val position = state.index
                val keyOffset = position - 4
                state.offset = keyOffset
                decoded[position] = ChallengeResult.Cancelled.decodeChar(
                    decoded[position].code xor decoded[position % 4].code,
                    keyOffset,
                    decodeKey
                )
                // State.index advances only inside advanceContent, since the loop body never
                // changes it.
                advanceContent(state, state)
            }
            return String(decoded, 4, decoded.size - 4)
        }
    }
}
