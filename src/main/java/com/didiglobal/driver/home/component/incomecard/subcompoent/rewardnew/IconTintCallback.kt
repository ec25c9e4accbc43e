/*
 * Theme action that tints an icon with a colour filter: #999999 on apply and #333333 on
 * deactivate, both parsed through ColorConfig.
 */
package com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew

import android.widget.ImageView
import app.darkmode.DarkModeManager

class IconTintCallback(private val iconView: ImageView) : DarkModeManager.ThemeAction() {

    override fun deactivate() {
        iconView.setColorFilter(ColorConfig.parseColorOrDefault("#333333"))
    }

    override fun apply() {
        iconView.setColorFilter(ColorConfig.parseColorOrDefault("#999999"))
    }
}
