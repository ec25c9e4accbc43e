/*
 * Yields an IsWorldPhone parameter built on the held Application each time it is invoked.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.IsWorldPhone

internal class DeviceParametersDataVersion16WorldPhoneProvider(private val application: Application): () -> DeviceParameter {
    /**
     * The Application is the only state kept between calls.
     */
    override fun invoke(): DeviceParameter {
        return IsWorldPhone(application)
    }
}
