/*
 * Theme action for one text view: apply sets global_color_white from the card view's resources,
 * and deactivate restores #333333.
 */
package com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew

import com.didiglobal.driver.home.R
import com.didiglobal.ui.text.GlobalTextView
import app.darkmode.DarkModeManager

class DarkTextColorCallback(
    private val textView: GlobalTextView,
    private val cardView: RewardCardViewV2
) : DarkModeManager.ThemeAction() {

    override fun deactivate() {
        textView.setTextColor(ColorConfig.parseColorOrDefault("#333333"))
    }

    override fun apply() {
        textView.setTextColor(cardView.resources.getColor(R.color.global_color_white))
    }
}
