package com.didiglobal.driver.blue

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.blue.BlueHelper

/**
 * The Bluetooth taximeter's helper (Japan): Bluetooth is available when the runtime permissions
 * that the meter link needs (from Android 12 on) are granted; with bluetoothPermission it asks
 * for the missing ones.
 */
class MeterBlueHelper(activity: FragmentActivity) : BlueHelper {

    private var activity: FragmentActivity? = activity

    override fun isAvailable(bluetoothPermission: Boolean): Boolean {
        val host = activity ?: return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true
        }
        val missing = arrayOf(
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
        ).filter { ContextCompat.checkSelfPermission(host, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isNotEmpty() && bluetoothPermission) {
            ActivityCompat.requestPermissions(host, missing.toTypedArray(), REQUEST_CODE)
        }
        return missing.isEmpty()
    }

    override fun release() {
        activity = null
    }

    private companion object {
        const val REQUEST_CODE = 0x0b1e
    }
}
