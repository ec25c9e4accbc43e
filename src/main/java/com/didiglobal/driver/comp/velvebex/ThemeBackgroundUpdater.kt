/*
 * A theme action that swaps a view's background drawable resource: apply sets the dark resource
 * and deactivate sets the light one.
 */
package com.didiglobal.driver.comp.velvebex

import android.view.View
import app.darkmode.DarkModeManager

class ThemeBackgroundUpdater internal constructor(
    private val view: View,
    private val darkBackgroundRes: Int,
    private val lightBackgroundRes: Int,
) : DarkModeManager.ThemeAction() {
    override fun deactivate() {
        view.setBackgroundResource(lightBackgroundRes)
    }

    override fun apply() {
        view.setBackgroundResource(darkBackgroundRes)
    }
}
