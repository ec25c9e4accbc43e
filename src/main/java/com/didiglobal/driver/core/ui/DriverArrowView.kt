/*
 * An ImageView shows a fixed arrow drawable tinted by the view's styled color attribute. A fully
 * opaque color becomes the color filter directly. A translucent color is split into an opaque RGB
 * filter and a view alpha.
 */
package com.didiglobal.driver.core.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import com.didiglobal.R

class DriverArrowView : ImageView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setImageResource(2131232297)
        val a = context.obtainStyledAttributes(attrs, R.styleable.DriverArrowView)
        try {
            // 索引0为颜色属性
            val color = if (a.getColor(
                    0,
                    Color.WHITE
                ) != Color.WHITE
            ) {
                a.getColor(0, Color.WHITE)
            } else {
                Color.parseColor(a.getString(0))
            }
            if (Color.alpha(color) == 255) {
                setColorFilter(color)
            } else {
                setColorFilter(
                        Color.rgb(Color.red(color), Color.green(color), Color.blue(color))
                )
                // For example, 0x80FF0000 gives an opaque red filter and a view alpha of 128/255,
                // about 0.50.
                alpha = Color.alpha(color)
                        .toFloat() / 255
            }
        } catch (e: Exception) {

        }
        // This is placed after the try, so the typed array is recycled even when the color parsing
        // fails.
        a.recycle()
    }
}
