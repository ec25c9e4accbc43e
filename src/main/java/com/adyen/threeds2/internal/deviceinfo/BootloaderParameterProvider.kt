/*
 * A stateless singleton function that yields a Bootloader device parameter on demand.
 */
package com.adyen.threeds2.internal.deviceinfo

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Bootloader

/**
 * Provides [Bootloader] parameter.
 */
internal object BootloaderParameterProvider : () -> DeviceParameter {

    /**
     * It needs no Application, and each call builds a new one.
     */
    override fun invoke(): DeviceParameter = Bootloader()
}
