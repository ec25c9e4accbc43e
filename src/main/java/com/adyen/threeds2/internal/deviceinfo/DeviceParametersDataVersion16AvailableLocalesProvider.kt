/*
 * Supplies a fresh GetAvailableLocales device parameter on each invocation, built from the
 * Application held since construction.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.locale.GetAvailableLocales

internal class DeviceParametersDataVersion16AvailableLocalesProvider(private val application: Application) : () -> DeviceParameter {
    /**
     * Nothing is cached: every call constructs a new instance.
     */
    override fun invoke(): DeviceParameter = GetAvailableLocales(application)
}
