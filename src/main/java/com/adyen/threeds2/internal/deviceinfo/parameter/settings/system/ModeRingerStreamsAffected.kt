package com.adyen.threeds2.internal.deviceinfo.parameter.settings.system

import android.app.Application

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SystemSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.toPositiveIntOrNull

/**
 * Bitfield to determine which streams are affected by ringer mode changes, read from the
 * system settings as a positive integer.
 */
class ModeRingerStreamsAffected(
    application: Application,
    private val settings: Settings = SystemSettings(application)
) : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        val modeRingerStreamsAffected = settings.get(SETTING_NAME)?.toPositiveIntOrNull()
            ?: return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)

        return DeviceParameterResult.Success.IntValue(modeRingerStreamsAffected)
    }

    companion object {
        @JvmField
        val IDENTIFIER: String = ""

        // Name of the system setting that is read
        private const val SETTING_NAME = ""
    }
}
