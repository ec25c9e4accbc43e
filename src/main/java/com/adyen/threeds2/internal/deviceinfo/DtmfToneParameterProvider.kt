/*
 * Works as a no-argument function that wraps the stored Application into a DtmfToneWhenDialing
 * device parameter.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.DtmfToneWhenDialing

/**
 * Provides [DtmfToneWhenDialing] parameter.
 */
internal class DtmfToneParameterProvider(private val application: Application) : () -> DeviceParameter {

    /**
     * Each call builds a new instance from the same Application.
     */
    override fun invoke(): DeviceParameter = DtmfToneWhenDialing(application)
}
