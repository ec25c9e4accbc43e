/*
 * Wraps an Application in a no-argument function that yields a device parameter when it is called.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.InputMethodSelectorVisibility

internal class InputMethodVisibilityParameter(
    private val application: Application
) : () -> DeviceParameter {
    /**
     * Builds a new InputMethodSelectorVisibility on every call and caches nothing.
     */
    override fun invoke(): DeviceParameter = InputMethodSelectorVisibility(application)
}
