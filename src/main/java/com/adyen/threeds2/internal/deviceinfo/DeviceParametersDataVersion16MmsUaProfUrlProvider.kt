/*
 * Produces an MmsUaProfUrl device parameter on demand from the stored Application, exposed as a
 * plain no-argument function type.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.MmsUaProfUrl

internal class DeviceParametersDataVersion16MmsUaProfUrlProvider(private val application: Application) : () -> DeviceParameter {
    override fun invoke(): DeviceParameter = MmsUaProfUrl(application)
}
