package com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.graphics.Color
import app.darkmode.DarkModeManager
import app.util2.DrawableUtils
import app.hourly.model.CardInfo2
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil

/**
 * Recolours a progress card's track from the card's progress background colour, or its dark one
 * while the dark theme is active.
 */
class PillLeftBinder(
    private val drawable: GradientDrawable,
    private val cardInfo: CardInfo2,
    private val view: View
) : DarkModeManager.ThemeAction() {

    override fun deactivate() {
        AssitHookUtil.setColor(drawable, DrawableUtils.parseColorOrDefault(cardInfo.progressBackgroundColor, Color.BLACK))
        view.background = drawable
    }

    override fun apply() {
        AssitHookUtil.setColor(drawable, DrawableUtils.parseColorOrDefault(cardInfo.progressBackgroundDarkColor, Color.BLACK))
        view.background = drawable
    }
}
