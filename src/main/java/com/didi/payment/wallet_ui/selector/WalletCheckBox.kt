/*
 * Subclass of WalletRadio that replaces its background and border drawing with rounded rectangles
 * covering the whole selectorWidth by selectorHeight area, both using the same corner radius from
 * UiUtils.floatSize(14).
 */
package com.didi.payment.wallet_ui.selector

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.annotation.ColorInt

import com.didi.payment.wallet_ui.UiUtils

@SuppressLint("CustomViewStyleable")
class WalletCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : WalletRadio(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The fill color is set on bgPaint in place by apply, so bgPaint keeps bgColor after this
     * call.
     */
    override fun drawBg(canvas: Canvas) {
        canvas.drawRoundRect(
            0f,
            0f,
            selectorWidth,
            selectorHeight,
            UiUtils.floatSize(14),
            UiUtils.floatSize(14),
            bgPaint.apply { color = bgColor }
        )
    }

    /**
     * Inside apply the parameter named color shadows the paint's property, so this.color is needed
     * to write the passed color onto borderPaint.
     */
    override fun drawBorder(canvas: Canvas, @ColorInt color: Int) {
        canvas.drawRoundRect(
            0f,
            0f,
            selectorWidth,
            selectorHeight,
            UiUtils.floatSize(14),
            UiUtils.floatSize(14),
            borderPaint.apply { this.color = color }
        )
    }
}
