/*
 * Holds a factory lambda that returns a new User parameter on each invocation.
 */
package com.adyen.threeds2.internal.deviceinfo

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.build.User

private val UserParameter: () -> DeviceParameter = {
    User()
}
