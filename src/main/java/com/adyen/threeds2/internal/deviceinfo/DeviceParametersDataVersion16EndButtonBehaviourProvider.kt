/*
 * Acts as a no-argument factory that wraps the held Application in an EndButtonBehaviour
 * parameter.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.EndButtonBehaviour

internal class DeviceParametersDataVersion16EndButtonBehaviourProvider(private val application: Application) : () -> DeviceParameter {
    /**
     * Because the class implements the function type, it can be passed wherever a () ->
     * DeviceParameter is expected.
     */
    override fun invoke(): DeviceParameter {
        return EndButtonBehaviour(application)
    }
}
