package com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import app.darkmode.DarkModeManager
import app.hourly.model.NewDriverPage

/**
 * Recolours one shared GradientDrawable from the page's backgroundColor or backgroundDarkColor and
 * reassigns it so the view picks up the new colour.
 */
class BackgroundColorCallback(
    private val drawable: GradientDrawable,
    private val page: NewDriverPage,
    private val view: View
) : DarkModeManager.ThemeAction() {

    override fun deactivate() {
        AssitHookUtil.setColor(drawable, ColorConfig.parseColorOrDefault(page.backgroundColor))
        view.background = drawable
    }

    override fun apply() {
        AssitHookUtil.setColor(drawable, ColorConfig.parseColorOrDefault(page.backgroundDarkColor))
        view.background = drawable
    }
}
