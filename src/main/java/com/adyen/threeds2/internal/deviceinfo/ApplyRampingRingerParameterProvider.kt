/*
 * Works as a no-argument function that wraps the stored Application into an ApplyRampingRinger
 * device parameter.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.ApplyRampingRinger

/**
 * Provides [ApplyRampingRinger] parameter.
 */
internal class ApplyRampingRingerParameterProvider(private val application: Application) : () -> DeviceParameter {

    /**
     * Each call builds a new instance, and nothing is cached.
     */
    override fun invoke(): DeviceParameter = ApplyRampingRinger(application)
}
