package com.didi.payment.wallet_ui.label

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

/** The label on an asset card: its text over a rounded background of the tag's colour. */
class WalletCardLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * Shows text on a background of bgColor; a dynamic label is as wide as its text, otherwise it
     * keeps the width its layout gives it.
     */
    fun setDynamic(text: CharSequence?, dynamic: Boolean, @ColorInt bgColor: Int) {
        this.text = text
        background = GradientDrawable().apply {
            setColor(bgColor)
            cornerRadius = height / 2f
        }.also { labelBackground = it }
        if (dynamic) {
            layoutParams?.let {
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = it
            }
        }
    }

    private var labelBackground: GradientDrawable? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        labelBackground?.takeIf { it === background }?.cornerRadius = h / 2f
    }
}
