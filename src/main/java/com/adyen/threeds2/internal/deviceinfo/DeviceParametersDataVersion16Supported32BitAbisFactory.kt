/*
 * Supplies Supported32BitAbis parameters through a stateless singleton function, as building them
 * needs no Application.
 */
package com.adyen.threeds2.internal.deviceinfo

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Supported32BitAbis

internal object DeviceParametersDataVersion16Supported32BitAbisFactory : (() -> DeviceParameter) {
    /**
     * A new instance is created on every call.
     */
    override fun invoke(): DeviceParameter {
        return Supported32BitAbis()
    }
}
