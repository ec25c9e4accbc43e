/*
 * Gives container code one place to check and request permissions, mostly by delegating to the
 * permission adapter from the container provider's config. Checks go straight to that adapter. The
 * dialog request path differs: it runs on the UI thread, reads a stored consent flag for each
 * permission, and shows the explanation dialog only when that flag is unset. The dialog's listener
 * stores consent and sends both outcomes through dispatchResult. The direct request paths skip the
 * flag and the dialog and leave everything, including the rationale choice, to the adapter.
 */
package com.didi.dimina.container.util

import android.Manifest
import android.content.Context
import com.didi.dimina.container.DiminaContainerProvider
import com.didi.dimina.container.ui.dialog.PermissionDialog
import s4.PermissionDescInfo
import s4.PermissionResultCallback
import v4.PermissionPreferences

/**
 * 小程序权限相关工具类
 */
object PermissionHelper {
    private val permissionResults = HashMap<String, Int>()

    /**
     * Held as an array so it can be spread into the adapter's vararg check; getCameraPermissions
     * hands out this same instance, so changing its contents changes what hasCameraPermission
     * checks.
     */
    private val cameraPermissions: Array<String> = arrayOf(Manifest.permission.CAMERA)

    private fun requestWithDialog(
        permission: String,
        callback: PermissionResultCallback,
        context: Context,
        permissionDescInfo: PermissionDescInfo
    ) {
        // 先查看是否已经向用户请求过相关权限
        val tips = PermissionPreferences.getInstance().get(permission, false) as Boolean

        // A stored true means the user confirmed this dialog earlier, so the result is reported as
        // granted (0) without asking again; this path never queries the adapter.
        if (tips) {
            dispatchResult(
                callback,
                permission,
                0
            )
        } else {
            // Reached on the first request and on every request after a cancel, since only
            // onConfirm stores the flag.
            val dialog = PermissionDialog(context, permissionDescInfo)
            dialog.setCallback(PermissionDialogListener(permission, callback))
            dialog.show()
        }
    }

    private class PermissionDialogListener(
        private val permission: String, private val callback: PermissionResultCallback
    ) : PermissionDialog.PermissionDialogCallback {

        override fun onConfirm() {
            // The flag is stored before dispatching, so the next requestWithDialog for this
            // permission skips the dialog.
            PermissionPreferences.getInstance().put(permission, true)
            dispatchResult(
                callback,
                permission,
                0
            )
        }

        override fun onCancel() {
            dispatchResult(
                callback,
                permission,
                -1
            )
        }
    }

    /**
     * 向调用者返回权限申请结果，-1代表没有权限，其他值代表已拥有权限
     *
     * @param callback   结果回调
     * @param permission 权限名称
     * @param result     权限申请结果
     */
    private fun dispatchResult(
        callback: PermissionResultCallback, permission: String, result: Int
    ) {
        // Only -1 means denied; any other value, such as the 0 both dialog paths pass, counts as
        // granted.
        if (result == -1) {
            callback.onPermissionDenied(permission)
        } else {
            permissionResults[permission] = result
            callback.onPermissionGranted(permission)
        }
    }

    /**
     * 判断权限是否存在
     *
     * @param context            应用程序上下文
     * @param permission         所需查询的权限
     * @return                   true：存在  false：不存在
     */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean {
        // Unlike the helpers below, this calls the adapter's single-permission isPermissionGranted
        // rather than hasPermissions.
        return DiminaContainerProvider.getInstance().getConfig().getPermissionAdapter()
            .isPermissionGranted(context, permission)
    }

    /**
     * 录音权限
     *
     * @param context                     应用程序上下文
     * @return                            true：存在  false：不存在
     */
    @JvmStatic
    fun hasRecordAudioPermission(context: Context): Boolean {
        return DiminaContainerProvider.getInstance().getConfig().getPermissionAdapter()
            .hasPermissions(context, Manifest.permission.RECORD_AUDIO)
    }

    @JvmStatic
    fun hasCameraPermission(context: Context): Boolean {
        return DiminaContainerProvider.getInstance().getConfig().getPermissionAdapter()
            .hasPermissions(context, *cameraPermissions)
    }

    /**
     * 通讯录权限
     *
     * @param context
     * @return true：存在  false：不存在
     */
    @JvmStatic
    fun hasContactsPermission(context: Context): Boolean {
        return DiminaContainerProvider.getInstance().getConfig().getPermissionAdapter().hasPermissions(
            context,
            Manifest.permission.READ_CONTACTS
        )
    }

    /**
     * 粗位置权限
     *
     * @param context                     应用程序上下文
     * @return                             true：存在  false：不存在
     */
    @JvmStatic
    fun hasCoarseLocationPermission(context: Context): Boolean {
        return DiminaContainerProvider.getInstance().getConfig().getPermissionAdapter()
            .hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * 弹框确认权限申请
     *
     * @param context            应用程序上下文
     * @param permission         所需申请的权限
     * @param callback           结果回调
     */
    fun requestPermission(
        context: Context, permission: String,
        permissionDescInfo: PermissionDescInfo, callback: PermissionResultCallback
    ) {
        // The dialog is built and shown inside this block, so the work is posted to the UI thread;
        // an already-consented result is therefore also dispatched there, possibly after this
        // method returns.
        ThreadHelper.runOnUiThread {
            requestWithDialog(
                permission,
                callback,
                context,
                permissionDescInfo
            )
        }
    }

    /**
     * 直接请求权限申请
     *
     * @param context            应用程序上下文
     * @param permission         所需申请的权限
     * @param callback           结果回调
     */
    fun requestPermissionDirect(
        context: Context, permission: String,
        permissionDescInfo: PermissionDescInfo, withRationale: Boolean, callback: PermissionResultCallback
    ) {
        // There is no UI-thread hop and no stored flag here; the adapter decides how to ask and
        // when to call back.
        DiminaContainerProvider.getInstance().getConfig().getPermissionAdapter()
            .requestPermission(context, permission, permissionDescInfo, withRationale, callback)
    }


    /**
     * 等同于以 true 调用 requestPermissionDirect
     */
    fun requestPermissionWithRationale(
        context: Context,
        permission: String,
        permissionDescInfo: PermissionDescInfo,
        callback: PermissionResultCallback
    ) {
        requestPermissionDirect(
            context,
            permission,
            permissionDescInfo,
            true,
            callback
        )
    }

    fun getCameraPermissions(): Array<String> {
        return cameraPermissions
    }
}
