/*
 * Produces an EnabledAccessibilityServices device parameter on demand, passing along the
 * Application this provider was built with.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledAccessibilityServices

internal class DeviceParametersDataVersion16EnabledAccessibilityServicesProvider(private val application: Application) : () -> DeviceParameter {
    /**
     * Each call yields a separate instance; nothing is cached here.
     */
    override fun invoke(): DeviceParameter = EnabledAccessibilityServices(application)
}
