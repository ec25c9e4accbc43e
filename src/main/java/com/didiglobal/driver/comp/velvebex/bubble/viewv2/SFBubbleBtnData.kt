/*
 * Wraps one bubble button config and resolves its values on each read: the theme picks the light
 * or dark color string, parsing falls back to 0, and missing text becomes an empty string.
 */
package com.didiglobal.driver.comp.velvebex.bubble.viewv2

import bubble.model.BubbleConfig

data class SFBubbleBtnData(private val btnData: BubbleConfig.BubbleButton) {
    val bgColor: Int
        get() {
        val bgColor = selectByTheme(btnData.bgColor, btnData.bgColorDark)
        return parseColorOrDefault(bgColor)
    }

    val text: String
        get() {
        return btnData.text ?: ""
    }

    val textColor: Int
        get() {
        val textColor = selectByTheme(btnData.textColor, btnData.textColorDark)
        return parseColorOrDefault(textColor)
    }
}
