/*
 * Produces an IsPreferredNetworkOffloadSupported parameter from the held Application whenever it
 * is invoked as a no-argument function.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.IsPreferredNetworkOffloadSupported

internal class DeviceParametersDataVersion16PreferredNetworkOffloadProvider(private val application: Application): () -> DeviceParameter {
    override fun invoke(): DeviceParameter {
        // Each invocation constructs a separate object, so no result is cached by this provider.
        return IsPreferredNetworkOffloadSupported(application);
    }
}
