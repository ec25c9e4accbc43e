/*
 * A dark-mode theme action that sets one text view's color from applyColor when the theme is
 * applied and from deactivateColor when it is deactivated.
 */
package com.didiglobal.driver.home.component.bottomsheet.subcomponent.brarinor

import app.darkmode.DarkModeManager
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.text.GlobalTextView

class BrariNorItemViewTextUpdater(
    private val textView: GlobalTextView,
    private val applyColor: String?,
    private val deactivateColor: String?
) : DarkModeManager.ThemeAction() {
    override fun deactivate() {
        ViewTextUtils.setTextColorSafely(textView, deactivateColor)
    }

    override fun apply() {
        ViewTextUtils.setTextColorSafely(textView, applyColor)
    }
}
