/*
 * Serves as a no-argument factory that returns a Time12Or24 parameter built on the held
 * Application.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.Time12Or24

internal class DeviceParametersDataVersion16Time12Or24Provider(private val application: Application): () -> DeviceParameter {
    /**
     * A new object is returned on every call.
     */
    override fun invoke(): DeviceParameter {
        return Time12Or24(application)
    }
}
