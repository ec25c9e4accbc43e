/*
 * Acts as a no-argument factory that wraps the held Application in an AccessibilityEnabled
 * parameter.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.AccessibilityEnabled

internal class DeviceParametersDataVersion16AccessibilityEnabledProvider(private val application: Application) : () -> DeviceParameter {
    /**
     * Each call builds a fresh instance, and nothing is cached between calls.
     */
    override fun invoke(): DeviceParameter {
        return AccessibilityEnabled(application)
    }
}
