/*
 * Wraps UserRotation creation in a no-argument function that holds the Application, so callers can
 * build one without a context.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.UserRotation

internal class DeviceParametersDataVersion16UserRotationFactory(private val application: Application) : (() -> DeviceParameter) {
    /**
     * A new instance is created on every call.
     */
    override fun invoke(): DeviceParameter {
        return UserRotation(application)
    }
}
