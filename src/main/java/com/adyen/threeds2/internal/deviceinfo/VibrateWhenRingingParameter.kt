/*
 * Supplies a factory that builds a VibrateWhenRinging device parameter from an Application.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.VibrateWhenRinging

/**
 * The Application is captured once, and construction waits until the returned lambda runs.
 */
@Suppress("FunctionName")
private fun VibrateWhenRingingParameter(application: Application): () -> DeviceParameter = {
    VibrateWhenRinging(application)
}
