/*
 * TextView that, after each draw where the layout has more than one line, sets its text size to
 * the current size times the content width over the summed line widths, with no step that brings
 * back an earlier size.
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
class SingleLineText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val layout = this.layout ?: return

        if (layout.lineCount > 1) {
            /** 多行文本缩放字体 */
            val maxContentWidth = measuredWidth - compoundPaddingLeft - compoundPaddingRight
            var lineSum = 0.0f
            for (i in 0 until layout.lineCount) {
                lineSum += layout.getLineWidth(i)
            }
            val size = textSize * maxContentWidth / lineSum
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                size
            )
        }
    }

}
