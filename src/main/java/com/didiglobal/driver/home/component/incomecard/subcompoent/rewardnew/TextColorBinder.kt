package com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew

import android.widget.TextView
import android.graphics.Color
import app.darkmode.DarkModeManager
import app.util2.DrawableUtils
import app.hourly.model.ContentInfo

/**
 * Sets a text's colour from its content: color by day, dark_color while the dark theme is active;
 * a colour that is not given leaves the text as it is.
 */
class TextColorBinder(
    private val contentInfo: ContentInfo,
    private val textView: TextView
) : DarkModeManager.ThemeAction() {

    override fun deactivate() {
        contentInfo.color?.let { textView.setTextColor(DrawableUtils.parseColorOrDefault(it, Color.BLACK)) }
    }

    override fun apply() {
        contentInfo.darkColor?.let { textView.setTextColor(DrawableUtils.parseColorOrDefault(it, Color.BLACK)) }
    }
}
