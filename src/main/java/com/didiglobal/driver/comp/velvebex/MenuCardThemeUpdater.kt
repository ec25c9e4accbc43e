/*
 * A dark-mode theme action for a horizontal menu card: apply sets the card background to the
 * weather background colour resource, and deactivate sets it back to plain white.
 */
package com.didiglobal.driver.comp.velvebex

import android.graphics.Color
import app.darkmode.DarkModeManager
import utils.ResourceUtils as ResourceColors

// 菜单卡片主题色更新
class MenuCardThemeUpdater internal constructor(
    private val holder: SFDetailDialog.HorizonalMenuAdapter.MenuViewHolder
) : DarkModeManager.ThemeAction() {
    override fun deactivate() {
        holder.menuCardContainer.setCardBackgroundColor(Color.WHITE)
    }

    override fun apply() {
        holder.menuCardContainer.setCardBackgroundColor(ResourceColors.getColor(R.color.sf_weather_background_color))
    }
}
