/*
 * A stateless singleton factory whose every call returns a new OsName parameter, built without any
 * Application.
 */
package com.adyen.threeds2.internal.deviceinfo

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.common.OsName

internal object OsNameProvider : () -> DeviceParameter {

    override fun invoke(): DeviceParameter =
        OsName()
}
