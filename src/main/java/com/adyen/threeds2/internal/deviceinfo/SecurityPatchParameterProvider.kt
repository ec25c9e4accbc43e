/*
 * A stateless singleton function that yields a SecurityPatch device parameter on demand.
 */
package com.adyen.threeds2.internal.deviceinfo

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.build.version.SecurityPatch

/**
 * Provides [SecurityPatch] parameter.
 */
internal object SecurityPatchParameterProvider : () -> DeviceParameter {

    /**
     * It needs no Application, and each call builds a new one.
     */
    override fun invoke(): DeviceParameter = SecurityPatch()
}
