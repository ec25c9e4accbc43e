/*
 * Stateless singleton function that builds a new Radio device parameter each time it is invoked.
 */
package com.adyen.threeds2.internal.deviceinfo

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Radio

internal object DeviceParametersDataVersion16RadioProvider : () -> DeviceParameter {
    override fun invoke(): DeviceParameter = Radio()
}
