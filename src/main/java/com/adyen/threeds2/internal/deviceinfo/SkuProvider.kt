/*
 * Exposes Sku creation as a no-argument function that needs no Application context.
 */
package com.adyen.threeds2.internal.deviceinfo

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Sku

internal class SkuProvider : () -> DeviceParameter {
    /**
     * Each call returns a new Sku.
     */
    override fun invoke(): DeviceParameter = Sku()
}
