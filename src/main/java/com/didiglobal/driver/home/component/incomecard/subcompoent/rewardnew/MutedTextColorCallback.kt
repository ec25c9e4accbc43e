/*
 * Theme action for secondary text: deactivate sets #666666 through ColorConfig, while apply takes
 * its colour from the card view's resources.
 */
package com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew

import com.didiglobal.ui.text.GlobalTextView
import app.darkmode.DarkModeManager

class MutedTextColorCallback(
    private val textView: GlobalTextView,
    private val cardView: RewardCardViewV2
) : DarkModeManager.ThemeAction() {

    override fun deactivate() {
        textView.setTextColor(ColorConfig.parseColorOrDefault("#666666"))
    }

    override fun apply() {
        textView.setTextColor(cardView.resources.getColor(2131101989))
    }
}
