/*
 * Splash step for the permissions handled by DriverPermissionManager. run records in SharedPrefs
 * whether a request was needed and completes at once if none was. Otherwise it waits, rechecking
 * on every resume, and completes with recordHome true on grant or cancels the chain on denial.
 */
package com.didiglobal.driver.core.gsui.main.splash.task

import androidx.fragment.app.FragmentActivity
import app.tracking2.SharedPrefs
import com.didiglobal.driver.core.gsui.main.splash.AbSplashTask
import com.didiglobal.driver.core.support.permission.DriverPermissionManager

class PermissionTask(mHost: FragmentActivity) : AbSplashTask(mHost) {
    private val permissionManager = DriverPermissionManager(mHost, object : DriverPermissionManager.PermissionListener2 {
        override fun onPermissionGranted() {
            // The flag makes sure a grant completes the step only after this task has issued a
            // request.
            if (permissionPending) complete(true)
        }

        override fun onPermissionDenied() {
            cancel()
        }
    })

    private var permissionPending = false

    override fun onResume() {
        super.onResume()
        // This recheck lets a grant made outside the app, for example in system settings, be
        // noticed when the user comes back.
        permissionManager.recheckPermissions()
    }

    override fun run() {
        checkPermission()
    }

    private fun checkPermission() {
        if (permissionManager.requestPermissions()) {
            permissionPending = true
            SharedPrefs.putBoolean("app_visit_info", "app_has_permission", false)
        } else {
            SharedPrefs.putBoolean("app_visit_info", "app_has_permission", true)
            complete()
        }
    }
}
