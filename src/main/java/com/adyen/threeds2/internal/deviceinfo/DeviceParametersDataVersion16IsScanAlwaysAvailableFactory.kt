/*
 * Wraps IsScanAlwaysAvailable creation in a no-argument function that keeps the Application, so
 * callers can build one without a context.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.IsScanAlwaysAvailable

internal class DeviceParametersDataVersion16IsScanAlwaysAvailableFactory(private val application: Application) : (() -> DeviceParameter) {
    /**
     * Every call constructs a new instance from the same stored Application.
     */
    override fun invoke(): DeviceParameter {
        return IsScanAlwaysAvailable(application)
    }
}
