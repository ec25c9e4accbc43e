/*
 * Wraps Density creation in a no-argument function type, so the parameter is built only when a
 * caller invokes it.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.displaymetrics.Density

internal class DensityProvider(private val application: Application) :
    () -> DeviceParameter {
    /**
     * Each call yields a new instance; nothing is cached.
     */
    override fun invoke(): DeviceParameter = Density(application)
}
