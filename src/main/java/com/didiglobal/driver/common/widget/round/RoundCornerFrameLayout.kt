/*
 * A RelativeLayout that clips its drawing to per-corner radii from its XML attributes and ignores
 * touches that start outside the rounded, padded area. All of the work is delegated to
 * RoundCornerHelper.
 */
package com.didiglobal.driver.common.widget.round

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class RoundCornerFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var cornerHelper = RoundCornerHelper(this)

    init {
        cornerHelper.applyAttributes(attrs)
    }

    /**
     * The clip shape is rebuilt after each size change so it matches the new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cornerHelper.updateBounds(w, h)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return cornerHelper.handleTouchEvent(ev) && super.dispatchTouchEvent(ev)
    }

    override fun draw(canvas: Canvas?) {
        cornerHelper.clipAndDraw(canvas) { super.draw(canvas) }
    }
}
