/*
 * Wraps AccelerometerRotation creation in a no-argument function that keeps the Application, so
 * callers need no context to build one.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.AccelerometerRotation

internal class DeviceParametersDataVersion16AccelerometerRotationFactory(private val application: Application) : (() -> DeviceParameter) {
    /**
     * Every call constructs a new instance; nothing is cached.
     */
    override fun invoke(): DeviceParameter {
        return AccelerometerRotation(application)
    }
}
