/*
 * Dark-mode action for the holder's newType label. apply sets the bg_type background with white
 * text. deactivate loads bg_type afresh, tints it with a fixed color using SRC_ATOP, and sets a
 * near-white text color; view is used only to reach resources.
 */
package com.didi.gsui.economy.brarinor.item

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import app.darkmode.DarkModeManager
import utils.ResourceUtils as ResourceColors

class NewTypeStyle(val view: View, val holder: OrderItemViewHolder) : DarkModeManager.ThemeAction() {
    override fun apply() {
        holder.newType.setBackgroundResource(R.drawable.bg_type)
        holder.newType.setTextColor(ResourceColors.getColor(R.color.brarinor_white))
    }

    override fun deactivate() {
        val drawable = view.resources.getDrawable(R.drawable.bg_type)
        drawable.setColorFilter(Color.parseColor("#0E7349"), PorterDuff.Mode.SRC_ATOP)
        holder.newType.background = drawable
        holder.newType.setTextColor(ResourceColors.getColor(R.color.homecontroller_FEFEFE))
    }
}
