/*
 * A theme action that reloads a menu item's icon through ImageLoader: apply loads the item's
 * iconUrlDark and deactivate loads its iconUrl into the holder's icon view.
 */
package com.didiglobal.driver.comp.velvebex

import com.didiglobal.driver.comp.velvebex.model.SFDetailBean
import app.darkmode.DarkModeManager
import uikit.ImageLoader

class MenuIconLoader internal constructor(
    private val holder: SFDetailDialog.BaseMenuAdapter.MenuViewHolder,
    private val item: SFDetailBean.Menus.MenuItem2
) : DarkModeManager.ThemeAction() {
    override fun deactivate() {
        ImageLoader.load(holder.iconView, item.iconUrl)
    }

    override fun apply() {
        ImageLoader.load(holder.iconView, item.iconUrlDark)
    }
}
