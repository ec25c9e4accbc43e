/*
 * ImageView that catches any exception thrown while drawing and logs only its message, so a bad
 * image skips its drawing instead of crashing the app.
 */
package com.didi.payment.pix.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ImageView
import log.Logger

class NonExceptionImageView: ImageView {
    constructor(context: Context):super(context)
    constructor(context: Context, attributeSet: AttributeSet):super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int):super(context, attributeSet, defStyleAttr)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int):super(context, attributeSet, defStyleAttr, defStyleRes)

    override fun onDraw(canvas: Canvas?) {
        try {
            super.onDraw(canvas)
        }catch (e: Exception){
            Logger.d(e.message)
        }
    }
}
