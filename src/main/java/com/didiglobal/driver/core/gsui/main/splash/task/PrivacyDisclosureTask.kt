/*
 * Runs a splash step that may send the user to the permission guide screen and then finishes
 * according to that screen's result. run() either launches the guide or completes at once, and
 * each path records app_has_show_guide. After a launch, onPermissionResult() calls complete() on
 * RESULT_OK and cancel() for any other result.
 */
package com.didiglobal.driver.core.gsui.main.splash.task

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.didiglobal.driver.core.gsui.guide.PermissionGuideActivity
import com.didiglobal.driver.core.gsui.main.splash.AbSplashTask
import com.didiglobal.driver.core.support.permission.DriverPermissionManager
import app.tracking2.SharedPrefs
import app.driver.proxy.LoginFacade
import storage.prefs.PrefsManager

class PrivacyDisclosureTask(mHost: FragmentActivity) : AbSplashTask(mHost) {

    /**
     * registerForActivityResult must be called before the host reaches STARTED, so this task has
     * to be created early in the host's lifecycle.
     */
    private val mPermissionGuideLauncher: ActivityResultLauncher<Intent> =
        mHost.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPermissionResult(it)
        }

    override fun run() {
        val needPermissionGuide = needsPermissionGuide()
        if (needPermissionGuide) {
            mPermissionGuideLauncher.launch(Intent(host, PermissionGuideActivity::class.java))
            SharedPrefs.putBoolean("app_visit_info", "app_has_show_guide", false)
        } else {
            SharedPrefs.putBoolean("app_visit_info", "app_has_show_guide", true)
            complete()
        }
    }

    /**
     * The guide is needed when it is not the case that the user is logged out with the location
     * guide flag set, the disclosure count is below 4, and location and phone permissions are not
     * all granted. A count of 3 still passes, while 4 stops the guide.
     */
    private fun needsPermissionGuide(): Boolean {
        // 已登录 || 不需要展示位置字任务  展示几次隐私指导
        return !(!LoginFacade.getInstance().isLogin()
                && PrefsManager.forName("location_permission").getBoolean("guide_show", false))
                && PrefsManager.forName("privacy_disclosure").getInt("guide_show", 0) < 4
                && !DriverPermissionManager.isAllLocationAndPhoneGranted(host)
    }

    private fun onPermissionResult(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            complete()
        } else {
            cancel()
        }
    }


}
