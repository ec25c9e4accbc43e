package com.adyen.threeds2.internal.deviceinfo

import android.app.Application

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Type
import com.adyen.threeds2.internal.deviceinfo.parameter.common.IpAddress
import com.adyen.threeds2.internal.deviceinfo.parameter.displaymetrics.ScaledDensity
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.StayOnWhilePluggedIn
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.SecureFrpMode
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.IsHearingAidCompatibilitySupported

/**
 * Holds one lazy factory per device parameter; nothing here builds a parameter until a provider is
 * invoked, so construction cost and any failure happen at call time, not when this object loads.
 */
internal object DeviceParametersDataVersion16 {

    /**
     * Each invoke returns a fresh ScaledDensity rather than a cached one, so repeated calls read
     * the application state anew.
     */
    private class ScaledDensityProvider(private val application: Application) : () -> DeviceParameter {

        private fun createParameter(): DeviceParameter = ScaledDensity(application)

        override fun invoke(): DeviceParameter = createParameter()
    }

    private class HearingAidCompatibilityProvider(private val application: Application) : () -> DeviceParameter {

        private fun createParameter(): DeviceParameter = IsHearingAidCompatibilitySupported(application)

        override fun invoke(): DeviceParameter = createParameter()
    }

    private class SecureFrpModeProvider(private val application: Application) : () -> DeviceParameter {

        private fun createParameter(): DeviceParameter = SecureFrpMode(application)

        override fun invoke(): DeviceParameter = createParameter()
    }

    /**
     * An object, not a class, because Type takes no Application; one shared instance serves every
     * caller and still yields a new Type per call.
     */
    private object TypeProvider : () -> DeviceParameter {

        private fun createParameter(): DeviceParameter = Type()

        override fun invoke(): DeviceParameter = createParameter()
    }

    private class StayOnWhilePluggedInProvider(private val application: Application) : () -> DeviceParameter {

        private fun createParameter(): DeviceParameter = StayOnWhilePluggedIn(application)

        override fun invoke(): DeviceParameter = createParameter()
    }

    /**
     * The address is read when invoked, so it reflects the network at that moment.
     */
    private class IpAddressProvider(private val application: Application) : () -> DeviceParameter {

        private fun createParameter(): DeviceParameter = IpAddress(application)

        override fun invoke(): DeviceParameter = createParameter()
    }
}
