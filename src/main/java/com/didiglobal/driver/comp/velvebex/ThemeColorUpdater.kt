/*
 * A theme action that recolours a view inside the detail dialog according to the view's type,
 * using the dark values on apply and the light values on deactivate.
 */
package com.didiglobal.driver.comp.velvebex

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.darkmode.DarkModeManager
import uikit.setBackgroundColorRes
import uikit.setTextColorRes

class ThemeColorUpdater internal constructor(
    private val view: View,
    private val dialog: SFDetailDialog,
    private val darkColor: Int,
    private val darkTextColor: Int?,
    private val lightColor: Int,
    private val lightTextColor: Int?
) : DarkModeManager.ThemeAction() {
    override fun deactivate() {
        // Branch order matters because the view's type picks the path. A CardView gets its card
        // background from the colour resource, resolved through the dialog's resources. A TextView
        // only has its text colour changed, and nothing happens when its text colour is null. Any
        // other view gets a background colour resource.
        if (view is CardView) {
            view.setCardBackgroundColor(dialog.context.resources.getColor(lightColor))
        } else if (view is TextView) {
            lightTextColor?.let { setTextColorRes(view, it) }
        } else {
            setBackgroundColorRes(view, lightColor)
        }
    }

    override fun apply() {
        // Same type dispatch as deactivate, but with the dark values. A TextView with a null
        // darkTextColor is left unchanged.
        if (view is CardView) {
            view.setCardBackgroundColor(dialog.context.resources.getColor(darkColor))
        } else if (view is TextView) {
            darkTextColor?.let { setTextColorRes(view, it) }
        } else {
            setBackgroundColorRes(view, darkColor)
        }
    }
}
