/*
 * Maps a type string to a background type and the colour it is drawn with.
 */
package com.didiglobal.driver.comp.velvebex

import android.graphics.Color

// Background type with the colour it is shown in
enum class BgType(
    val type: String,
    val color: Int
) {
    Important("Important", Color.parseColor("#247FFF")), // 蓝色默认
    Medium_Risk("Low_Medium_Risk", Color.parseColor("#FCA009")), // 低中风险
    High_Risk("High_Risk", Color.parseColor("#FF433F")), // 高风险
    Other_Recording("Other_Recording", Color.parseColor("#247FFF")), // 其他记录模式
    Other_Recording_OFF("Other_Recording_Off", Color.parseColor("#247FFF")); // 其他记录模式关闭

    companion object {
        /**
         * Null and unknown strings fall back to Important. Matching uses the type string, not the
         * constant name, so fromType("Medium_Risk") returns Important while
         * fromType("Low_Medium_Risk") returns Medium_Risk.
         */
        fun fromType(typeName: String?): BgType {
            return when (typeName) {
                Medium_Risk.type -> Medium_Risk
                High_Risk.type -> High_Risk
                Other_Recording.type -> Other_Recording
                Other_Recording_OFF.type -> Other_Recording_OFF
                Important.type -> Important
                else -> Important
            }
        }
    }
}
