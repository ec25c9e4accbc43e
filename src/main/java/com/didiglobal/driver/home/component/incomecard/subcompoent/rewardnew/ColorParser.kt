package com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import android.graphics.Color
import app.darkmode.DarkModeManager
import app.util2.DrawableUtils
import app.hourly.model.CardInfo2
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil

/**
 * Recolours a card's action button from its content's background colour, or the dark one while
 * the dark theme is active.
 */
class ColorParser(
    private val cardInfo: CardInfo2,
    private val button: TextView
) : DarkModeManager.ThemeAction() {

    override fun deactivate() {
        (button.background as? GradientDrawable)?.let {
            AssitHookUtil.setColor(it, DrawableUtils.parseColorOrDefault(cardInfo.content?.backgroundColor, Color.BLACK))
        }
    }

    override fun apply() {
        (button.background as? GradientDrawable)?.let {
            AssitHookUtil.setColor(it, DrawableUtils.parseColorOrDefault(cardInfo.content?.backgroundDarkColor, Color.BLACK))
        }
    }
}
