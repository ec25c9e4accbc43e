/*
 * Adapts an Application to the PackageManager interface by forwarding the install-permission query
 * to the platform package manager.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure

import android.app.Application
import androidx.annotation.RequiresApi

internal class DefaultPackageManager(private val app: Application) : PackageManager {

    val application: Application get() = app

    /**
     * Callers must be on API level 26 or higher.
     */
    @RequiresApi(26)
    override fun canRequestPackageInstalls(): Boolean = app.packageManager.canRequestPackageInstalls()
}
