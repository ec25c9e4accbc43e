/*
 * Draws a single dashed line, horizontal or vertical, through the middle of the view. The
 * constructor reads gap, length, thickness, orientation and color from styled attributes into one
 * stroke paint that is reused for every draw. onMeasure pins the view's cross-axis size to the
 * thickness, and onDraw strokes the line across the full extent of the other axis.
 */
package com.didi.payment.wallet_ui.decoratedView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.didiglobal.R

class DashedLineView : View {
    private val mPaint: Paint = Paint()
    private var dashGap: Float = 0.0f
    private var dashLength: Float = 0.0f
    private var dashThickness: Float = 0.0f
    private var lineColor: Int = 0
    private var orientation: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val a = context.obtainStyledAttributes(attrs, R.styleable.DashedLineView)
        // indices into R.styleable.DashedLineView
        dashGap = a.getDimension(0, 6f)
        dashLength = a.getDimension(1, 3f)
        dashThickness = a.getDimension(2, 2f)
        lineColor = a.getColor(4, Color.BLACK)
        orientation = a.getInt(3, 0)
        a.recycle()
        mPaint.isAntiAlias = true
        mPaint.color = lineColor
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = dashThickness
        // A zero phase starts the dash pattern at the line's origin, which is the left edge or the
        // top edge.
        mPaint.pathEffect = DashPathEffect(floatArrayOf(dashGap, dashLength), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 0 = horizontal, otherwise vertical
        if (orientation == 0) {
            // Centering keeps the stroke inside the view: thickness 2 gives height 2, so the line
            // sits at y=1 and spans 0 to 2.
            val center: Float = (height * 0.5f).toFloat()
            val right: Float = width.toFloat()
            canvas.drawLine(0f, center, right, center, mPaint)
        } else {
            val center: Float = (width * 0.5f).toFloat()
            val bottom: Float = height.toFloat()
            canvas.drawLine(center, 0f, center, bottom, mPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (orientation == 0) {
            // The cross-axis is forced EXACTLY to the thickness truncated to whole pixels, so 2.7
            // becomes 2. The parent's spec along the line's own axis is kept.
            val heightSpec = MeasureSpec.makeMeasureSpec(dashThickness.toInt(), MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, heightSpec)
        } else {
            val widthSpec = MeasureSpec.makeMeasureSpec(dashThickness.toInt(), MeasureSpec.EXACTLY)
            super.onMeasure(widthSpec, heightMeasureSpec)
        }
    }
}
