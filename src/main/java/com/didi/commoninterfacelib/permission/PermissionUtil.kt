package com.didi.commoninterfacelib.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Asks for permissions through a page that is a PermissionHost. */
object PermissionUtil {

    private const val REQUEST_CODE = 0x7e11

    /**
     * Asks the system for [permissions] not yet granted and tells [callback] whether all are
     * granted now, with those that are not.
     */
    @JvmStatic
    fun requestPermissions(
        host: PermissionHost,
        callback: (Boolean, Array<String>) -> Unit,
        permissions: Array<String>,
        showRationale: Boolean
    ) {
        val activity = host as? Activity ?: return
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
        if (denied.isNotEmpty()) ActivityCompat.requestPermissions(activity, denied, REQUEST_CODE)
        callback(denied.isEmpty(), denied)
    }
}
