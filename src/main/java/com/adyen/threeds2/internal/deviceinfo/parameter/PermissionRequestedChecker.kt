/*
 * Reports whether a permission is declared in the app's manifest request list, granted or not,
 * reading package info through AssitHookUtil.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil

/**
 * [PermissionChecker] to check permissions using the package's permission list.
 */
class PermissionRequestedChecker(
    private val application: Application
) : PermissionChecker {

    /**
     * Checks if permissions are in the package's permission list.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun checkPermission(permission: String): Boolean {
        // GET_PERMISSIONS is needed for requestedPermissions to be filled; safe calls send a null
        // PackageInfo or array to the null branch.
        return when (val permissions = AssitHookUtil.getPackageInfo(
            application.packageManager,
            application.packageName,
            PackageManager.GET_PERMISSIONS
        )?.requestedPermissions) {
            // Matching is exact and case-sensitive, and an empty string never matches.
            null -> false
            else -> permissions.any { it == permission && it.isNotEmpty() }
        }
    }

    companion object {
        /**
         * Loads the native library once, when the companion is first initialized.
         */
        init {
            System.loadLibrary("aa867d")
        }

        @JvmStatic
        external fun h(param0: Int, param1: Int, param2: Int, param3: Int): Char
    }
}
