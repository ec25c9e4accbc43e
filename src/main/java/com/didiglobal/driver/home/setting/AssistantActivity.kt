/*
 * Shows a page with the global title bar whose content comes from the presenter delegate, sliding
 * up on open and down on close. The title bar's colors follow dark mode, the status bar style is
 * set again on each resume, and leaving the page is tracked on destroy.
 */
package com.didiglobal.driver.home.setting

import android.os.Bundle
import com.didi.drouter.annotation.Router
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.home.setting.settingDrawer.SettingDrawerDelegate
import app.darkmode.DarkModeManager
import mvp.MvpDelegate
import driver.support.StatusBarUtil

@Router(uri = "unidriver://assistant")
class AssistantActivity : ComponentActivity() {

    override fun useGlobalTitleBar(): Boolean = true

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.down_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the entering animation applies to this launch; finish sets
        // the exit animation.
        overridePendingTransition(R.anim.up_in, 0)
        super.onCreate(savedInstanceState)

        lightTitleBar?.apply {
            setBackButtonVisible(true)
            setTitle(getString(R.string.tips_mutual_asisstant))
            // The theme action switches the title bar between the white and black pair and the
            // translucent white pair.
            DarkModeManager.bindView(this, object : DarkModeManager.ThemeAction() {
                override fun apply() {
                    setBgColor(resources.getColor(R.color.common_white))
                    setTextColor(resources.getColor(R.color.common_black))
                }

                override fun deactivate() {
                    setBgColor(resources.getColor(R.color.common_white_50))
                    setTextColor(resources.getColor(R.color.common_white_60))
                }
            })
        }
    }

    override fun createPresenter(): MvpDelegate<*, *> =
        SettingDrawerDelegate()

    override fun onDestroy() {
        super.onDestroy()
        HomeOmegaUtil.trackTripAssistPageDestroyEx()
    }

    override fun onResume() {
        super.onResume()
        // The status bar is light only while night mode is inactive, and this is checked again on
        // each resume.
        StatusBarUtil.setLightStatusBar(this, !NightModeHelper.isNightModeActive(this))
    }
}
