/*
 * Adds callback-style permission requests and activity-for-result launches to FragmentActivity.
 * Both go through RequestActivity. The overloads that take a request code pass it and the caller's
 * lambda straight on. The shorter overloads take a fresh code from a file-level counter and only
 * forward results that carry that code.
 */
package com.didi.payment.base.utils.ktx

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.payment.ut.IFinPageUtHost
import java.util.concurrent.atomic.AtomicInteger

/**
 * Process-wide counters whose getAndIncrement hands out 1, 2, 3 and so on. Launches and permission
 * requests count separately, so their codes may coincide.
 */
private val startActivityRequestCode = AtomicInteger(1)
private val permissionRequestCode = AtomicInteger(1)

fun FragmentActivity.requestPermissions(
    requestCode: Int,
    permissions: Array<out String>,
    onRequestPermissionsResult: (requestCode: Int, permissions: Array<out String>, grantResults: IntArray) -> Unit
) {
    RequestActivity.requestPermission(this, requestCode, permissions)
    RequestActivity.setOnRequestPermissionsResult(onRequestPermissionsResult)
}

fun FragmentActivity.startActivityForResult(
    intent: Intent,
    requestCode: Int,
    onActivityResult: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
) {
    RequestActivity.startForResult(this, intent, requestCode)
    RequestActivity.setOnActivityResult(onActivityResult)
}

fun FragmentActivity.requestPermissions(
    permissions: Array<String>,
    onPermissionsDenied: ((Array<out String>) -> Unit)?,
    onPermissionsGrand: () -> Unit
) {
    // Only permissions not yet granted are requested. For example, with [CAMERA, LOCATION] where
    // CAMERA is granted, only LOCATION is asked for.
    val deniedPermissions = permissions.filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }
    // An empty array also lands here, so the grant callback runs at once.
    if (deniedPermissions.isEmpty()) {
        onPermissionsGrand()
    } else {
        val requestCode = permissionRequestCode.getAndIncrement()
        requestPermissions(
            requestCode = requestCode,
            permissions = deniedPermissions.toTypedArray(),
            onRequestPermissionsResult = { requestCode0, permissions0, grantResults ->
                if (requestCode0 == requestCode) {
                    // grantResults is read by the same index as permissions0.
                    val deniedPermissions0 = permissions0.filterIndexed { index, _ ->
                        grantResults[index] != PackageManager.PERMISSION_GRANTED
                    }.toTypedArray()
                    if (deniedPermissions0.isEmpty()) {
                        onPermissionsGrand()
                    } else {
                        // With a null onPermissionsDenied, a denial is silently ignored.
                        onPermissionsDenied?.invoke(deniedPermissions0)
                    }
                }
            }
        )
    }
}

fun FragmentActivity.startActivityForResult(
    intent: Intent,
    onActivityResult: (resultCode: Int, data: Intent?) -> Unit
) {
    val requestCode = startActivityRequestCode.getAndIncrement()
    startActivityForResult(
        intent = intent,
        requestCode = requestCode,
        onActivityResult = { requestCode0, resultCode, data ->
            if (requestCode0 == requestCode) {
                onActivityResult(resultCode, data)
            }
        }
    )
}

fun Activity.isWalletActivity() = this is IFinPageUtHost
