package com.didiglobal.ui.widget

import androidx.annotation.ColorRes
import com.didiglobal.R

/** The colours of a GlobalNoticeView: background (day and night), title, close icon, content and link. */
enum class NoticeStyle(
    @ColorRes private val bg: Int,
    @ColorRes private val nightBg: Int,
    @ColorRes private val title: Int,
    @ColorRes private val closeIcon: Int,
    @ColorRes private val content: Int,
    @ColorRes private val nav: Int
) {
    DEFAULT(
        R.color.globalui_notice_bg,
        R.color.globalui_notice_night_bg,
        R.color.globalui_text_main,
        R.color.globalui_text_sub,
        R.color.globalui_extra_normal_text,
        R.color.globalui_text_link
    );

    fun bgColor() = bg

    fun nightBgColor() = nightBg

    fun titleColor() = title

    fun closeIconColor() = closeIcon

    fun contentColor() = content

    fun navColor() = nav
}
