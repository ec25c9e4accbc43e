/*
 * Splash step for optional runtime permissions: posting notifications on API 33 and later, and the
 * three Bluetooth permissions on API 31 and later. run asks PermissionUtils which of these are
 * still denied and launches a single multi-permission request for them. Whatever the user picks,
 * the step completes with recordHome true once the result arrives, or at once when nothing is
 * denied.
 */
package com.didiglobal.driver.core.gsui.main.splash.task

import android.Manifest
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.didiglobal.driver.core.gsui.main.splash.AbSplashTask
import com.didiglobal.driver.core.support.permission.PermissionUtils

class NoNecessaryPermissionTask(mHost: FragmentActivity) : AbSplashTask(mHost) {
    private val requiredPermissions = ArrayList<String>()

    /**
     * This is registered in the constructor because result launchers must exist before the host is
     * started.
     */
    private val permissionLauncher = mHost.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        onPermissionsResult(results)
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requiredPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requiredPermissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            requiredPermissions.add(Manifest.permission.BLUETOOTH_SCAN)
            requiredPermissions.add(Manifest.permission.BLUETOOTH_ADVERTISE)
        }
    }

    override fun run() {
        val deniedPermissions = PermissionUtils.getDeniedPermissions(host, requiredPermissions)
        // A null list and an empty list both mean nothing needs to be asked.
        if (!deniedPermissions.isNullOrEmpty()) {
            permissionLauncher.launch(deniedPermissions)
        }
        else complete(true)
    }

    private fun onPermissionsResult(results: Map<String, Boolean>) {
        complete(true)
    }
}
