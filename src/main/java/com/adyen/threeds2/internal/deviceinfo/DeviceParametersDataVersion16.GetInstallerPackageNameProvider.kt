/*
 * Acts as a no-argument factory that builds a new GetInstallerPackageName parameter from the held
 * Application each time it is invoked.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName

internal class GetInstallerPackageNameProvider(private val application: Application) : () -> DeviceParameter {

    override fun invoke(): DeviceParameter =
        GetInstallerPackageName(application)
}
