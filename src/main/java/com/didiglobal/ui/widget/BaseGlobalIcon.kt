/*
 * An abstract image view for fixed icons: each subclass supplies only a drawable through
 * imageResource, which init loads over a fixed background. An optional tint is read from the
 * BaseGlobalIcon styleable, first as a color and then as a parsable color string. The icon starts
 * disabled and is enabled by any call to setOnClickListener.
 */
package com.didiglobal.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.didiglobal.R
import ui.extensions.setImageTint

abstract class BaseGlobalIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        super.setBackgroundResource(2131232298)
        // imageResource is read during the superclass init, before subclass fields exist, so a
        // subclass getter may only return a constant.
        super.setImageResource(imageResource)
        super.setEnabled(false)

        context.obtainStyledAttributes(attrs, R.styleable.BaseGlobalIcon).apply {
            // A result of 0, the default, is treated as no color given; a parse failure below is
            // swallowed and also leaves 0, so no tint is applied.
            var color = getColor(0, 0)
            if (color == 0) {
                // the tint may also be given as a color string
                kotlin.runCatching {
                    val colorString = getString(0)
                    if (!colorString.isNullOrBlank()) {
                        color = Color.parseColor(colorString)
                    }
                }
            }
            if (color != 0) {
                this@BaseGlobalIcon.setImageTint(color)
            }
            recycle()
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // Enabling happens even when l is null.
        isEnabled = true
    }

    @get:DrawableRes
    abstract val imageResource: Int
}
