package com.didiglobal.biz.soltetix.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** One fixed-price option of a bargain order: its price on a rounded button. */
class BargainGlobalButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 15f
        background = GradientDrawable().apply {
            setColor(0xFF2B2B2B.toInt())
            cornerRadius = 20 * resources.displayMetrics.density
        }
        isClickable = true
    }
}
