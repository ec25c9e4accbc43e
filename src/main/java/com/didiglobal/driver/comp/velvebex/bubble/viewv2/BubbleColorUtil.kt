/*
 * Shared helpers for the bubble data wrappers: one parses a color string without throwing, the
 * other returns the dark or light variant according to the current night-mode flag.
 */
package com.didiglobal.driver.comp.velvebex.bubble.viewv2

import android.graphics.Color
import app.darkmode.DarkModeManager
import com.didiglobal.driver.util.ViewTextUtils

/**
 * Returns defaultColor (0 unless given) for a null, blank or unparseable string; only a string
 * that Color.parseColor accepts changes the result.
 */
fun parseColorOrDefault(s: String?, defaultColor: Int = 0): Int {
    var color: Int = defaultColor
    try {
        if (ViewTextUtils.isNotBlank(s)) {
            color = Color.parseColor(s!!)
        }
    } catch (e: Exception) {
        //do nothing
    }
    return color
}

fun <T> selectByTheme(t: T?, dark: T?): T? {
    return if (DarkModeManager.instance.isNightModeOn)
        dark
    else
        t
}
