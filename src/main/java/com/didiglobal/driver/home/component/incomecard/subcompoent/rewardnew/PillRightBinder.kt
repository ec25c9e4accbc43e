package com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.graphics.Color
import app.darkmode.DarkModeManager
import app.util2.DrawableUtils
import app.hourly.model.CardInfo2
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil

/**
 * Recolours a progress card's filled part from the card's progress foreground colour, or its dark
 * one while the dark theme is active.
 */
class PillRightBinder(
    private val drawable: GradientDrawable,
    private val cardInfo: CardInfo2,
    private val view: View
) : DarkModeManager.ThemeAction() {

    override fun deactivate() {
        AssitHookUtil.setColor(drawable, DrawableUtils.parseColorOrDefault(cardInfo.progressForegroundColor, Color.BLACK))
        view.background = drawable
    }

    override fun apply() {
        AssitHookUtil.setColor(drawable, DrawableUtils.parseColorOrDefault(cardInfo.progressForegroundDarkColor, Color.BLACK))
        view.background = drawable
    }
}
