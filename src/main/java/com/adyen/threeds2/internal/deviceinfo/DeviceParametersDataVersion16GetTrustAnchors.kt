/*
 * Singleton factory that returns a new SdkTransId device parameter on each call, needing no
 * Application and holding no state.
 */
package com.adyen.threeds2.internal.deviceinfo

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.common.SdkTransId

internal object DeviceParametersDataVersion16GetTrustAnchors : Function0<DeviceParameter> {
    override fun invoke(): DeviceParameter {
        return SdkTransId()
    }
}
