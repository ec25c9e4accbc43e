/*
 * Acts as a no-argument factory that builds a new NetworkCountryIso parameter from the held
 * Application each time it is invoked.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.NetworkCountryIso

internal class NetworkCountryIsoProvider(private val application: Application) : () -> DeviceParameter {

    override fun invoke(): DeviceParameter =
        NetworkCountryIso(application)
}
