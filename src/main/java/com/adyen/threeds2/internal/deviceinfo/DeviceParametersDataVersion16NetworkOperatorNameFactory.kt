/*
 * Wraps NetworkOperatorName creation in a no-argument function that holds the Application, so
 * callers can build one without a context.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.NetworkOperatorName

internal class DeviceParametersDataVersion16NetworkOperatorNameFactory(private val application: Application) : (() -> DeviceParameter) {
    /**
     * A new instance is created on every call.
     */
    override fun invoke(): DeviceParameter {
        return NetworkOperatorName(application)
    }
}
