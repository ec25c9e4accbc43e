/*
 * Stateless singleton function that builds a new Platform device parameter each time it is
 * invoked.
 */
package com.adyen.threeds2.internal.deviceinfo

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.common.Platform

internal object DeviceParametersDataVersion16PlatformProvider : () -> DeviceParameter {
    override fun invoke(): DeviceParameter = Platform()
}
