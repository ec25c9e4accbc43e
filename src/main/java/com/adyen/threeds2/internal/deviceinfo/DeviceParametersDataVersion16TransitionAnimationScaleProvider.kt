/*
 * Serves as a no-argument factory that returns a TransitionAnimationScale parameter built on the
 * held Application.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.TransitionAnimationScale

internal class DeviceParametersDataVersion16TransitionAnimationScaleProvider(private val application: Application) : () -> DeviceParameter {
    /**
     * The parameter is built when invoke runs, not when the provider is created.
     */
    override fun invoke(): DeviceParameter {
        return TransitionAnimationScale(application)
    }
}
