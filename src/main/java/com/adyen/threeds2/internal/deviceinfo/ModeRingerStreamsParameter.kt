/*
 * Puts off creating a ModeRingerStreamsAffected parameter until the holder calls this
 * function-typed object.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.ModeRingerStreamsAffected

internal class ModeRingerStreamsParameter(
    private val application: Application
) : () -> DeviceParameter {
    /**
     * Each call passes the stored Application to a new instance.
     */
    override fun invoke(): DeviceParameter = ModeRingerStreamsAffected(application)
}
