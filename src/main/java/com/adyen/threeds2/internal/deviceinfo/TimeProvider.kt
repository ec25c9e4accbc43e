/*
 * Exposes Time creation as a no-argument function that needs no Application context.
 */
package com.adyen.threeds2.internal.deviceinfo

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Time

internal class TimeProvider : () -> DeviceParameter {
    /**
     * Each call returns a new Time.
     */
    override fun invoke(): DeviceParameter = Time()
}
