package com.didi.map.sdk.homepage.heatmap.awardfence

import com.google.gson.annotations.SerializedName
import app.heatmap.model.TextInfo

data class FenceStyle(
    @SerializedName("frame_color")
    val frameColor: String,
    @SerializedName("frame_dark_color")
    val frameDarkColor: String,
    @SerializedName("fill_color")
    val fillColor: String,
    @SerializedName("frame_weight")
    val frameWeight: Int,
    @SerializedName("bubble_font_color")
    val bubbleColor: String,  //气泡文字颜色
    @SerializedName("bubble")
    val bubbleInfo: BubbleInfo2?,  //气泡样式
) {
    /**
     * bubbleInfo is left out, so two styles that differ only in bubble count as equal. hashCode
     * leaves it out too, so equal styles hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FenceStyle) return false
        if (this === other) return true
        return frameColor == other.frameColor && frameDarkColor == other.frameDarkColor &&
            fillColor == other.fillColor && frameWeight == other.frameWeight && bubbleColor == other.bubbleColor
    }

    override fun hashCode(): Int {
        return listOf(frameColor, frameDarkColor, fillColor, frameWeight, bubbleColor).hashCode()
    }

    data class BubbleInfo2(
        /**
         * 气泡主标题
         */
        @SerializedName("title")
        val title: TextInfo? = null,

        /**
         * 气泡文本，非必填
         */
        @SerializedName("content")
        val content: TextInfo? = null,

        /**
         * 图标，非必填
         */
        @SerializedName("icon")
        val icons: List<TextInfo>? = null,

        /**
         * 气泡颜色
         */
        @SerializedName("color")
        val color: String? = null,

        /**
         * 气泡夜间颜色
         */
        @SerializedName("dark_color")
        val darkColor: String? = null
    ) {
        /**
         * icons are left out of equality, so changing only the icons does not make the bubbles
         * unequal. hashCode leaves them out too.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is BubbleInfo2) return false
            if (this === other) return true
            return title == other.title && content == other.content && color == other.color &&
                darkColor == other.darkColor
        }

        override fun hashCode(): Int {
            return listOf(title, content, color, darkColor).hashCode()
        }

        override fun toString(): String {
            return "BubbleInfo(title=$title, content=$content, icons=$icons, color=$color, darkColor=$darkColor)"
        }
    }
}
