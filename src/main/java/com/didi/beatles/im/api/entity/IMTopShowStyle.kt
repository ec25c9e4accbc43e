/*
 * Holds the integer code for the first top bar display style.
 */
package com.didi.beatles.im.api.entity

class IMTopShowStyle {
    companion object{
        const val IM_TOP_SHOW_STYLE_ONE = 1 //顶部展示样式
    }
}
