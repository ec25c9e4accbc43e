package com.didi.payment.wallet_ui.selector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.didi.payment.wallet_ui.dp2pxInt

/** A round selector: an orange dot in a ring when open, a grey ring when closed. */
open class WalletRadio @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : WalletSelector(context, attrs, defStyleAttr, defStyleRes) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val size = dp2pxInt(20f)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        val r = size / 2f
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = size / 10f
        paint.color = if (isSelect) Color.parseColor("#FF6F26") else Color.parseColor("#CCCCCC")
        canvas.drawCircle(r, r, r - paint.strokeWidth, paint)
        if (isSelect) {
            paint.style = Paint.Style.FILL
            canvas.drawCircle(r, r, r / 2, paint)
        }
    }
}
