/*
 * A theme action on the menu holder's text view: apply sets the dark text colour resource and
 * deactivate sets the light one.
 */
package com.didiglobal.driver.comp.velvebex

import app.darkmode.DarkModeManager
import uikit.setTextColorRes

class MenuIconTintUpdater internal constructor(
    private val holder: SFDetailDialog.BaseMenuAdapter.MenuViewHolder,
) : DarkModeManager.ThemeAction() {
    override fun deactivate() {
        setTextColorRes(holder.textView, R.color.sf_light_text_color)
    }

    override fun apply() {
        setTextColorRes(holder.textView, R.color.sf_dark_text_color)
    }
}
