/*
 * TextView that, after each draw, shrinks its text size in proportion when the layout wraps onto
 * several lines, and returns to the size recorded at the first wrap once the text would fit on one
 * line within the width recorded at the last wrap.
 */
package com.didi.payment.wallet_ui.text

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue

/**
 * 单行自动调整文本大小的TextView
 * 原理：根据可行显示区域的宽度，调整字体大小，使得文本可完全显示 （获取所有行宽度之和，原字体大小/所有行宽度之和*可显示区域宽度 = 自动调整后的字体大小）
 **/
class SingleLineAutoSizeText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Stays -1 until a wrap is first seen, then holds the size before any shrinking.
     */
    private var originalSize = -1f
    /**
     * Content width taken on the last wrap; -1 before any wrap, which blocks the restore check.
     */
    private var multiLineMaxContentWidth = -1

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val layout = this.layout ?: return

        if (layout.lineCount > 1) {
            if (originalSize < 0) {//防止始终以最小字体显示
                originalSize = textSize
            }
            /** 多行文本缩放字体 */
            multiLineMaxContentWidth = measuredWidth - compoundPaddingLeft - compoundPaddingRight
            var lineSum = 0.0f
            for (i in 0 until layout.lineCount) {
                lineSum += layout.getLineWidth(i)
            }
            // e.g. textSize=40px, content width 300, line widths 250+200=450 gives
            // 40*300/450≈26.7px; setTextSize requests a new layout and redraw, so onDraw checks
            // again.
            val size = textSize * multiLineMaxContentWidth / lineSum
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                size
            )
        } else if (originalSize - textSize > 1.0) {
            /** 单行文本 回复初始大小 */
            if (layout.lineCount == 1 && originalSize * layout.getLineWidth(0) / textSize < multiLineMaxContentWidth)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    originalSize
                )
        }
    }

}
