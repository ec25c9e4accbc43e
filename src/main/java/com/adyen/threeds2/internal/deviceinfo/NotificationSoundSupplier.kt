/*
 * Supplies a new NotificationSound device parameter, built from the application, each time this
 * no-argument function is invoked.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.NotificationSound

/**
 * [NotificationSound] supplier.
 */
internal class NotificationSoundSupplier(
    private val application: Application
) : () -> DeviceParameter {
    /**
     * Nothing is cached, so each call reads a fresh parameter object.
     */
    override fun invoke(): DeviceParameter {
        return NotificationSound(application)
    }
}
