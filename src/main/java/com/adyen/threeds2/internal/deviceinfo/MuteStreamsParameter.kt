/*
 * Function object that turns a held Application into a MuteStreamsAffected parameter whenever it
 * is invoked.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.MuteStreamsAffected

internal class MuteStreamsParameter(
    private val application: Application
) : () -> DeviceParameter {
    /**
     * Returns a fresh instance on every call, never a shared one.
     */
    override fun invoke(): DeviceParameter = MuteStreamsAffected(application)
}
