/*
 * Reads an icon style's animation settings: a repeat count of -1 when loopedPlay is true and 0
 * otherwise, the theme-selected animation file, and the theme-selected background color parsed
 * with a fallback of 0. A null style yields 0, null and 0.
 */
package com.didiglobal.driver.comp.velvebex.bubble.viewv2

import bubble.model.BubbleConfig

data class ShieldData(private val IconStyle: BubbleConfig.BubbleIconStyle?) {

    /**
     * 根据下发的loopedPlay判断是否循环播放
     */
    fun getRepeatCount(): Int {
        return if (IconStyle?.loopedPlay == true)
            -1
        else
            0
    }

    /**
     * 动画文件地址
     */
    fun getAnimationFile(): String? {
        return selectByTheme(IconStyle?.animationFile, IconStyle?.animationFileDark)
    }


    /**
     * 图标背景色
     */
    fun getIconBgColor(): Int {
        val bgColor = selectByTheme(IconStyle?.iconBgColor, IconStyle?.iconBgColorDark)
        return parseColorOrDefault(bgColor)
    }

}
