/*
 * Produces a PhoneCount parameter from the held Application each time it is invoked as a function.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.PhoneCount

internal class DeviceParametersDataVersion16PhoneCountProvider(private val application: Application) : () -> DeviceParameter {
    override fun invoke(): DeviceParameter {
        // No instance is reused between calls.
        return PhoneCount(application)
    }
}
