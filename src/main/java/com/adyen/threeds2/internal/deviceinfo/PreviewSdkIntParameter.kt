/*
 * Holds a factory lambda that creates a new PreviewSdkInt parameter on each call, with no context
 * needed.
 */
package com.adyen.threeds2.internal.deviceinfo

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.build.version.PreviewSdkInt

private val PreviewSdkIntParameter: () -> DeviceParameter = {
    PreviewSdkInt()
}
