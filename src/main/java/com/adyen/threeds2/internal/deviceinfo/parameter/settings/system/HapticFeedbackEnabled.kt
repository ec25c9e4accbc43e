/*
 * Reports the haptic feedback system setting as a boolean device parameter, read through the
 * injectable Settings source on API levels below 33 and returned as a failure otherwise.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.system

import android.app.Application
import android.os.Build

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SystemSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.toBooleanOrNull

/**
 * The device parameter used for data collection of the haptic feedback system setting.
 * Not collected from API level 33 on.
 */
class HapticFeedbackEnabled(
    application: Application,
    private val settings: Settings = SystemSettings(application)
) : DeviceParameter() {

    /**
     * The API level check runs first, so on TIRAMISU and later the setting is never read.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val result = settings.get(SETTING_NAME)
            // A missing setting and a value that does not convert to a boolean both give null
            // here.
            val booleanResult = result?.toBooleanOrNull()
            if (booleanResult != null) {
                DeviceParameterResult.Success.BooleanValue(booleanResult)
            } else {
                // The absent and unconvertible cases share the NULL_OR_BLANK reason.
                DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            }
        } else {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }

    companion object {
        /**
         * Exposes IDENTIFIER to Java callers as a plain static field.
         */
        @JvmField
        val IDENTIFIER: String = ""

        // Name of the system setting that is read
        private const val SETTING_NAME = ""
    }
}
