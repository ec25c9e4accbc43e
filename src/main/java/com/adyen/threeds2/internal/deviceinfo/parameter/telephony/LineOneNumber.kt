/*
 * Reports the device's line-1 phone number as a DeviceParameterResult, picking the lookup path by
 * API level and by which permissions or carrier privileges the app holds. On API 33 and later it
 * asks SubscriptionManager for the number of the telephony manager's subscription id; on earlier
 * levels it reads TelephonyManager.line1Number. Missing grants yield MISSING_PERMISSION and an
 * absent number yields NULL_OR_BLANK. The companion rebuilds IDENTIFIER and the system-service
 * name with a two-pass decode over a char table, a fixed key and a seed taken from platform calls.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.RequiresApi
import atd.decoding.DecodeIndex
import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName

/**
 * The phone number string for line 1 in a GSM phone.
 */
internal class LineOneNumber(
    private val application: Application,
    permissionChecker: PermissionChecker = DefaultPermissionChecker(application)
) : TelephonyDeviceParameter(application, permissionChecker) {

    @Suppress("MissingPermission", "HardwareIds")
    override fun getDeviceParameterResult(): DeviceParameterResult = when {
        // Any one of the three grants is enough here, and since when-branches are exclusive, a
        // device on API 33+ without them returns MISSING_PERMISSION without trying the older
        // branch below.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            // first check if we have any of the 3 different permissions that will allow us to retrieve the line 1 number
            if (isReadPrivilegedPhoneStatePermissionGranted() ||
                isReadPhoneNumbersPermissionGranted() ||
                appHasCarrierPrivileges()
            ) {
                // A missing SubscriptionManager, a missing telephony manager or subscription id,
                // or an empty number all collapse to NULL_OR_BLANK.
                getSubscriptionManager(application)
                    ?.let { subscriptionManager -> readSubscriptionPhoneNumber(subscriptionManager) }
                    ?.takeIf { line1Number -> line1Number.isNotEmpty() }
                    ?.let { line1Number -> DeviceParameterResult.Success.StringValue(line1Number) }
                    ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            } else {
                DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
            }
        }
        // Reached only below API 33. For example, on API 30 with only READ_PHONE_STATE granted,
        // the helper is false because that grant counts only up to API 29, so without carrier
        // privileges the result is MISSING_PERMISSION.
        checkReadPhoneStatePermissionOrCarrierPrivileges() ||
            appHasCarrierPrivileges() -> {
            // Unlike the API 33 path, an empty number is returned as a success; only null maps to
            // NULL_OR_BLANK.
            telephonyManager
                ?.let { manager -> readLine1Number(manager) }
                ?.let { line1Number -> DeviceParameterResult.Success.StringValue(line1Number) }
                ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
        else -> DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
    }

    /**
     * && binds tighter than ||, so the API-level limit applies only to READ_PHONE_STATE, while
     * READ_SMS or READ_PHONE_NUMBERS pass at any level.
     */
    private fun checkReadPhoneStatePermissionOrCarrierPrivileges() =
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && isReadPhoneStatePermissionGranted() ||
            isReadSmsPermissionGranted() ||
            isReadPhoneNumbersPermissionGranted()

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun readLine1Number(manager: TelephonyManager): String? = manager.line1Number

    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun readSubscriptionPhoneNumber(manager: SubscriptionManager): String? = telephonyManager
        ?.subscriptionId
        ?.let { subscriptionId -> manager.getPhoneNumber(subscriptionId) }

    companion object {
        private val decodeKey: Long = 6252165622246742699L
        private val decodeTable: CharArray = charArrayOf()

        @JvmField
        val IDENTIFIER: String = decode(
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
            3 - android.os.Process.getGidForName(""),
            30 - View.resolveSize(0, 0)
        ).intern()

        // Rebuilds an obfuscated string from the decoding table.
        private fun decode(seed: Char, length: Int, offset: Int): String {
            // The first pass turns each table char at offset + index into a long, using the
            // position, decodeKey and seed; the second pass keeps only the low 16 bits of each as
            // a Char. One DecodeIndex serves as the loop counter for both passes and is reset to 0
            // between them.
            val state = DecodeIndex()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                values[state.index] = GetInstallerPackageName.decodeCharValue(
                    NoEntryChallengeInput.charToCode(decodeTable[offset + state.index]),
                    state.index,
                    decodeKey,
                    seed
                )
                CancelledChallengeInput.advanceIndex(state, state)
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                chars[state.index] = values[state.index].toInt().toChar()
                CancelledChallengeInput.advanceIndex(state, state)
            }
            return String(chars)
        }

        /**
         * The result is cast with as?, so a service of another type gives null rather than an
         * exception.
         */
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
        private fun getSubscriptionManager(application: Application): SubscriptionManager? = application
            .getSystemService(
                decode(
                    (View.getDefaultSize(0, 0) + 53324).toChar(),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 30,
                    ViewConfiguration.getPressedStateDuration() shr 16
                ).intern()
            ) as? SubscriptionManager
    }
}
