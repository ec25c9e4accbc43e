/*
 * Supplies Device parameters through a stateless singleton function, since Device, unlike the
 * context-holding factories here, takes no Application.
 */
package com.adyen.threeds2.internal.deviceinfo

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Device

internal object DeviceParametersDataVersion16DeviceFactory : (() -> DeviceParameter) {
    override fun invoke(): DeviceParameter {
        return Device()
    }
}
