/*
 * Adapts one bubble config for a switch view, and every getter accepts a null bubble. A missing
 * shield becomes an empty ShieldData, an empty button list becomes null, text falls back to an
 * empty string, and the red-dot and arrow flags are true only when the field equals 1.
 */
package com.didiglobal.driver.comp.velvebex.bubble.viewv2

import android.graphics.Color
import bubble.model.BubbleConfig

class SwitchViewData(private val shieldData: ShieldData?, val bubble: BubbleConfig?) {
    val iconStyle: ShieldData
        get() {
        return shieldData ?: ShieldData(null)
    }

    val buttons: List<SFBubbleBtnData>?
        get() {
        val buttons = bubble?.buttons
        if (buttons.isNullOrEmpty()) {
            return null
        }

        return buttons.map { SFBubbleBtnData(it) }
    }

    val text: String
        get() {
        return bubble?.text ?: ""
    }

    /**
     * 字体色
     */
    val textColor: Int
        get() {
        val textColor = selectByTheme(bubble?.textColor, bubble?.textColorDark)
        return parseColorOrDefault(textColor)
    }

    /**
     * 背景色
     */
    val bgColor: Int
        get() {
        // Both variants are parsed before the theme is chosen, each with its own fallback, so a
        // missing or bad value gives white or #333333 instead of 0.
        val bgColor = parseColorOrDefault(bubble?.bgColor, Color.WHITE)
        val bgDarkColor = parseColorOrDefault(bubble?.bgColorDark, Color.parseColor("#333333"))
        return selectByTheme(bgColor, bgDarkColor)!!
    }

    val isRedDot: Boolean
        get() {
        return bubble?.haveRedDot == 1
    }

    val isShowArrow: Boolean
        get() {
        return bubble?.showArrow == 1
    }


    companion object {
        fun createEmpty(): SwitchViewData {
            return SwitchViewData(null, null)
        }
    }
}
