package com.didi.payment.wallet_ui.label

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

/** The tag on a card's corner: its text over a background of one colour with the given corners. */
class WalletCornerLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** radiusArray holds the eight corner radii (x, y) from the top-left corner clockwise. */
    fun configLabelBg(@ColorInt color: Int, radiusArray: FloatArray) {
        background = GradientDrawable().apply {
            setColor(color)
            cornerRadii = radiusArray
        }
    }
}
