/*
 * Works as a no-argument function that wraps the stored Application into an
 * AccessibilitySpeakPassword device parameter.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.AccessibilitySpeakPassword

/**
 * Provides [AccessibilitySpeakPassword] parameter.
 */
internal class SpeakPasswordParameterProvider(private val application: Application) : () -> DeviceParameter {

    /**
     * Each call builds a new instance, and nothing is cached between calls.
     */
    override fun invoke(): DeviceParameter = AccessibilitySpeakPassword(application)
}
