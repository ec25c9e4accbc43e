/*
 * Callable holder of an Application that creates a SoundEffectsEnabled parameter on demand.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.SoundEffectsEnabled

internal class SoundEffectsEnabledProvider(
    private val application: Application
) : () -> DeviceParameter {
    /**
     * Called with no arguments; the parameter is built here, not when the provider is constructed.
     */
    override fun invoke(): DeviceParameter = SoundEffectsEnabled(application)
}
