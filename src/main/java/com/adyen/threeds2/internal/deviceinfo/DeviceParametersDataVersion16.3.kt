package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Serial
import com.adyen.threeds2.internal.deviceinfo.parameter.common.Locale
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.InstallNonMarketApps
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.HasIccCard
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.MultiSimSupported
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.NetworkOperator
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.NetworkType
import kotlin.jvm.internal.Lambda

/**
 * Groups the zero-argument factories for device parameters in this data version. Each factory
 * builds a new parameter on every call, so instances are never shared between collections.
 */
internal class DeviceParametersDataVersion16 {
    // Each factory creates a new device parameter every time it is invoked.
    object SerialFactory : Lambda<DeviceParameter>(0), () -> DeviceParameter {
        override fun invoke(): DeviceParameter = Serial()
    }

    /**
     * The application passed in is kept for the factory's lifetime and handed to every parameter
     * it creates; all the factories below that take an application follow the same rule.
     */
    class LocaleFactory(private val application: Application) : Lambda<DeviceParameter>(0), () -> DeviceParameter {
        override fun invoke(): DeviceParameter = Locale(application)
    }

    class NetworkTypeFactory(private val application: Application) : Lambda<DeviceParameter>(0), () -> DeviceParameter {
        override fun invoke(): DeviceParameter = NetworkType(application)
    }

    class HasIccCardFactory(private val application: Application) : Lambda<DeviceParameter>(0), () -> DeviceParameter {
        override fun invoke(): DeviceParameter = HasIccCard(application)
    }

    class NetworkOperatorFactory(private val application: Application) : Lambda<DeviceParameter>(0), () -> DeviceParameter {
        override fun invoke(): DeviceParameter = NetworkOperator(application)
    }

    /**
     * Reads a secure setting through the captured application.
     */
    class InstallNonMarketAppsFactory(private val application: Application) : Lambda<DeviceParameter>(0), () -> DeviceParameter {
        override fun invoke(): DeviceParameter = InstallNonMarketApps(application)
    }

    class MultiSimSupportedFactory(private val application: Application) : Lambda<DeviceParameter>(0), () -> DeviceParameter {
        override fun invoke(): DeviceParameter = MultiSimSupported(application)
    }
}
