/*
 * Reports whether the app currently holds a permission at runtime by asking the AndroidX
 * PermissionChecker for the application context.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter

import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.PermissionChecker as AndroidPermissionChecker

/**
 * [PermissionChecker] to check permissions using Android's [AndroidPermissionChecker] util.
 */
class DefaultPermissionChecker(
    private val application: Application
) : PermissionChecker {
    override fun checkPermission(permission: String): Boolean {
        // Only PERMISSION_GRANTED gives true; either denied result, including a denied app op,
        // gives false.
        return AndroidPermissionChecker.checkSelfPermission(application, permission) ==
            PackageManager.PERMISSION_GRANTED
    }
}
