/*
 * Lets callers get a TtsEnabledPlugins parameter only when needed by invoking this object as a
 * no-argument function.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.TtsEnabledPlugins

internal class TtsEnabledPluginsProvider(
    private val application: Application
) : () -> DeviceParameter {
    /**
     * Creates a new instance on each call.
     */
    override fun invoke(): DeviceParameter = TtsEnabledPlugins(application)
}
