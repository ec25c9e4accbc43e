/*
 * Handles the audio-permission popup route by asking for the record-audio permission on the
 * current top activity and showing the popup built from the request's b bundle. The callback
 * passed with the popup refreshes data through DriverUiProxy.
 */
package com.didiglobal.driver.gsui.router.interceptor.dialog

import android.Manifest
import app.dialog6.JsonUtils
import app.proxy2.DriverUiProxy
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didiglobal.driver.core.support.permission.DriverNormalPermissionManager

/**
 * 请求录音权限的弹窗
 */
@Router(uri = "unidriver://popup/audioAuth_request")
class DialogAudioAuthRequestHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        requestAudioPermission()
        // The permission request is started before the popup is shown.
        JsonUtils.show(request.b) { refreshAudioData() }
    }

    private fun requestAudioPermission() {
        val activity = BaseRawActivity.getTopActivity()
        // Without a top activity no permission request is made, but the popup is still shown.
        if (activity != null) {
            DriverNormalPermissionManager(activity, PermissionCallback(),
                    arrayOf(Manifest.permission.RECORD_AUDIO)).requestPermissions()
        }
    }

    private fun refreshAudioData() {
        DriverUiProxy.getInstance().refreshData()
    }

    private class PermissionCallback : DriverNormalPermissionManager.PermissionCallbackAdapter() {
        override fun onGranted() {
        }

    }
}
