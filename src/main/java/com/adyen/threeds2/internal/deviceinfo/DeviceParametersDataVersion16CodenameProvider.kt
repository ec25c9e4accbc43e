/*
 * Stateless singleton function that returns a newly constructed Codename device parameter on every
 * invocation; it needs no constructor arguments.
 */
package com.adyen.threeds2.internal.deviceinfo

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.build.version.Codename

internal object DeviceParametersDataVersion16CodenameProvider : () -> DeviceParameter {
    override fun invoke(): DeviceParameter = Codename()
}
