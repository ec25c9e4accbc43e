/*
 * Singleton function that creates a SysPropSettingVersion parameter and, unlike the other
 * providers here, needs no Application.
 */
package com.adyen.threeds2.internal.deviceinfo

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.SysPropSettingVersion

internal object SysPropSettingVersionProvider : () -> DeviceParameter {
    override fun invoke(): DeviceParameter = SysPropSettingVersion()
}
