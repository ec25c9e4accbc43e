/*
 * Holds the rounded-corner state used by the round layouts: four corner radii read from XML, a
 * clip Path sized to the view, and a Region used for hit testing. The host calls applyAttributes
 * once and updateBounds on each size change, then routes drawing through clipAndDraw and touch
 * dispatch through handleTouchEvent. Until updateBounds runs, the path is empty and nothing is
 * clipped.
 */
package com.didiglobal.driver.common.widget.round

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.didiglobal.R

class RoundCornerHelper(private val targetView: View) {
    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    private var bottomRightRadius: Float = 0f

    private var bounds: RectF = RectF()
    private var clipRegion: Region = Region()
    private val clipPath = Path()

    /**
     * Missing radius attributes default to 0, giving a square corner.
     */
    fun applyAttributes(attrs: AttributeSet?) {
        val ta = targetView.context.obtainStyledAttributes(attrs, R.styleable.RoundCornerAttrs)
        topLeftRadius = ta.getDimension(R.styleable.RoundCornerAttrs_corner_top_left, 0f)
        topRightRadius = ta.getDimension(R.styleable.RoundCornerAttrs_corner_top_right, 0f)
        bottomRightRadius = ta.getDimension(R.styleable.RoundCornerAttrs_corner_bottom_right, 0f)
        bottomLeftRadius = ta.getDimension(R.styleable.RoundCornerAttrs_corner_bottom_left, 0f)
        ta.recycle()

        // ViewGroup默认不会调用onDraw，这里开启绘制
        if (targetView is ViewGroup) {
            targetView.setWillNotDraw(false)
        }
    }

    fun updateBounds(w: Int, h: Int) {
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.reset()
        // Radii go in x,y pairs in clockwise order starting at the top-left, so each corner is a
        // circular arc.
        clipPath.addRoundRect(bounds, floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius), Path.Direction.CW)

        val rect = Rect()
        rect.left = targetView.paddingLeft
        rect.top = targetView.paddingTop
        rect.right = w - targetView.paddingRight
        rect.bottom = h - targetView.paddingBottom
        val region = Region(rect.left, rect.top, rect.right, rect.bottom)
        // The hit-test region is the rounded path cut down to the area inside the padding, so
        // touches in the padding are also rejected.
        clipRegion.setPath(clipPath, region)
    }

    fun clipAndDraw(canvas: Canvas?, drawBlock: () -> Unit) {
        // An empty path, as before the first updateBounds, draws unclipped; otherwise the canvas
        // must be non-null.
        if (clipPath.isEmpty) {
            drawBlock()
        } else {
            canvas!!.save()
            canvas.clipPath(clipPath)
            drawBlock()
            canvas.restore()
        }
    }

    fun handleTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        // For example, in a 100x100 view with a top-left radius of 20, a down at (2,2) falls
        // outside the curve and returns false, so the host skips dispatch.
        if (action == MotionEvent.ACTION_DOWN && !clipRegion.contains(ev.x.toInt(), ev.y.toInt())) {
            return false
        } else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            targetView.refreshDrawableState()
        } else if (action == MotionEvent.ACTION_CANCEL) {
            targetView.isPressed = false
            targetView.refreshDrawableState()
        }
        return true
    }
}
