/*
 * Works as a no-argument factory that produces a PasspointProviderFriendlyName device parameter
 * for the Application passed in at construction.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.PasspointProviderFriendlyName

internal class DeviceParametersDataVersion16GetTransactionID(private val application: Application) : Function0<DeviceParameter> {
    override fun invoke(): DeviceParameter {
        // Each call constructs a separate parameter object, so nothing is shared between results.
        return PasspointProviderFriendlyName(application)
    }
}
