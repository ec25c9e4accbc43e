package com.adyen.threeds2.internal.deviceinfo

import android.app.Application

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.UseGoogleMail
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.NetworkPreference
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods
import com.adyen.threeds2.internal.deviceinfo.parameter.common.OsVersion
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.DeviceId

import kotlin.jvm.internal.Lambda

/**
 * Each nested type is a zero-argument factory for one device parameter; the parameter object is
 * built only when invoke runs, so any reading it does is deferred until then.
 */
internal object DeviceParametersDataVersion16 {

    /**
     * Network preference setting.
     */
    private class NetworkPreferenceParameter(
        private val application: Application
    ) : Lambda<DeviceParameter>(0), () -> DeviceParameter {

        private fun createParameter(): DeviceParameter {
            return NetworkPreference(application)
        }

        /**
         * Every call returns a new NetworkPreference instance; callers that need one shared value
         * must keep the result themselves.
         */
        override fun invoke(): DeviceParameter = createParameter()
    }

    /**
     * Google Mail usage setting.
     */
    private class GoogleMailParameter(
        private val application: Application
    ) : Lambda<DeviceParameter>(0), () -> DeviceParameter {

        private fun createParameter(): DeviceParameter {
            return UseGoogleMail(application)
        }

        override fun invoke(): DeviceParameter = createParameter()
    }

    /**
     * Input Methods.
     */
    private class EnabledInputMethodsParameter(
        private val application: Application
    ) : Lambda<DeviceParameter>(0), () -> DeviceParameter {

        private fun createParameter(): DeviceParameter {
            return EnabledInputMethods(application)
        }

        override fun invoke(): DeviceParameter = createParameter()
    }

    /**
     * Operating system version.
     */
    private object OsVersionParameter : Lambda<DeviceParameter>(0), () -> DeviceParameter {

        private fun createParameter(): DeviceParameter {
            return OsVersion()
        }

        override fun invoke(): DeviceParameter = createParameter()
    }

    /**
     * Unique identifier of the consumer device.
     */
    private class DeviceIdParameter(
        private val application: Application
    ) : Lambda<DeviceParameter>(0), () -> DeviceParameter {

        private fun createParameter(): DeviceParameter {
            return DeviceId(application)
        }

        override fun invoke(): DeviceParameter = createParameter()
    }
}
