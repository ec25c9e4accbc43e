/*
 * Produces a SimState parameter from the stored Application each time this function-typed class is
 * called.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.SimState

internal class SimStateProvider(private val application: Application) : () -> DeviceParameter {
    override fun invoke(): DeviceParameter = SimState(application)
}
