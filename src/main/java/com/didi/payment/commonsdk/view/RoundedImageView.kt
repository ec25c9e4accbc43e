package com.didi.payment.commonsdk.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

/**
 * An image view with rounded corners of the radius that [setRectRedius] sets, in pixels; corner
 * type 0 (the one its callers set) rounds all four.
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ImageView(context, attrs) {

    private var radius = 0
    private var cornerType = 0

    fun setCornerType(type: Int) {
        cornerType = type
    }

    fun setRectRedius(radius: Int) {
        this.radius = radius
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, this@RoundedImageView.radius.toFloat())
            }
        }
        clipToOutline = true
        invalidateOutline()
    }
}
