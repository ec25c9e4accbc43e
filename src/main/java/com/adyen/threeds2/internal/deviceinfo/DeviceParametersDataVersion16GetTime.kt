/*
 * Acts as a no-argument factory that hands out an IsTdlsSupported device parameter tied to the
 * Application held since construction.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.IsTdlsSupported

internal class DeviceParametersDataVersion16GetTime(private val application: Application) : Function0<DeviceParameter> {
    override fun invoke(): DeviceParameter {
        // A new parameter object is built on every call, and nothing is cached.
        return IsTdlsSupported(application)
    }
}
