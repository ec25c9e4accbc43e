/*
 * Draws a dark speech-bubble tip: a row holding an optional icon, up to two lines of white text
 * and a close button, laid over a rounded rectangle joined to a triangular arrow. The arrow's side
 * (arrowGravity) and its place along that side (arrowAlignment) decide the shape built in
 * buildArrowPath. They also decide the extra padding that setPadding and setPaddingRelative add,
 * so the children stay clear of the arrow. onSizeChanged and setArrowGravity rebuild the path, and
 * dispatchDraw paints it beneath the children. onMeasure caps the width at WIDTH dp, and a tap on
 * the close button goes to the registered TipViewCallback.
 */
package com.didiglobal.driver.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ui.extensions.dpToPx
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

open class FlutterServingGlobalTipsView(context: Context) : LinearLayout(context) {
    private var tipViewCallback: TipViewCallback? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Bubble outline in view coordinates: the rounded rectangle joined with the arrow, rebuilt
     * whenever the size or the arrow placement changes.
     */
    private val arrowPath = Path()

    /**
     * TOP and BOTTOM put the arrow on that edge and START on the leading side; any other value
     * falls into the branch that puts it on the trailing side.
     */
    private var arrowGravity = Gravity.TOP
    /**
     * Read only for TOP and BOTTOM arrows: START, CENTER or any other value (treated as the end)
     * picks the arrow's horizontal position, mirrored in RTL.
     */
    private var arrowAlignment = Gravity.START

    private val arrowWidth: Float
    private val arrowHeight: Float
    private val cornerRadius: Float
    /**
     * Smallest distance kept between a corner and the arrow's base when the arrow is aligned to
     * the start or the end.
     */
    private val minRadius: Float
    /**
     * Padding as the caller requested it, without the arrow allowance; the allowance is added only
     * when the values are passed on to the superclass.
     */
    private var paddingStart: Int
    private var paddingEnd: Int
    private var paddingTop: Int
    private var paddingBottom: Int

    // icon
    private val iconView: ImageView

    // 文本
    private val textView: TextView

    // 关闭控件
    private val closeButton: ImageView

    companion object {
        /**
         * Maximum bubble width in dp, applied in onMeasure.
         */
        const val WIDTH = 280
    }

    init {
        orientation = HORIZONTAL
        cornerRadius = context.dpToPixels(18)
        arrowWidth = context.dpToPixels(12)
        arrowHeight = context.dpToPixels(8)
        minRadius = context.dpToPixels(18)
        // 默认的padding
        val globalPadding = dpToPx(16f)
        val verticalPadding = dpToPx(12f)
        paddingStart = globalPadding
        paddingEnd = globalPadding
        paddingTop = 0
        paddingBottom = 0
        // arrowGravity already holds TOP here, because property initializers run before this
        // block, so the top padding gets the arrow height added.
        updatePadding()
        paint.color = ContextCompat.getColor(context, R.color.color_cc000000)
        // Replaces the color's own alpha with (255 * 0.9).toInt() = 229.
        paint.alpha = (255 * 0.9f).toInt()
        iconView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            visibility = View.GONE
        }
        val iconLp = LayoutParams(dpToPx(14f), dpToPx(14f)).apply {
            topMargin = dpToPx(15f)
            marginEnd = dpToPx(8f)
        }
        addView(iconView, iconLp)
        textView = TextView(context).apply {
            minWidth = dpToPx(88f)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(Color.WHITE)
        }
        // Zero width with weight 1 lets the text take whatever the icon and the close button
        // leave, within the width cap.
        val textLp = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            topMargin = verticalPadding
            bottomMargin = verticalPadding
            weight = 1f
        }
        addView(textView, textLp)
        closeButton = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setColorFilter(Color.WHITE) // 配置白色
            visibility = View.VISIBLE
            setImageResource(R.drawable.bubble_close)
            // The close button only reports the tap; hiding or removing the bubble is left to the
            // callback.
            setOnClickListener {
                tipViewCallback?.onTipClicked()
            }
        }
        val closeLp = LayoutParams(dpToPx(12f), dpToPx(12f)).apply {
            topMargin = dpToPx(16f)
            marginStart = dpToPx(8f)
        }
        addView(closeButton, closeLp)
    }

    private fun buildArrowPath(w: Int, h: Int) {
        arrowPath.reset()

        // A corner never exceeds half the height, so a short bubble becomes pill-shaped.
        val radius = min(cornerRadius, h * 0.5f)
        // At density 2, cornerRadius and minRadius are 36 px; with h = 60, radius = 30 and
        // arrowMinRadius = 36, so a TOP or START arrow in LTR begins at x = 36.
        val arrowMinRadius = max(minRadius, radius) // 箭头原点距离圆角最小距离
        // Local path for the triangle alone; it shadows the field, which is reached as
        // this.arrowPath and receives the union.
        val arrowPath = Path()

        when (arrowGravity) {
            Gravity.TOP -> {
                val x = when {
                    // In RTL, START and END trade sides so the arrow follows the reading
                    // direction, while CENTER stays the same.
                    layoutDirection == View.LAYOUT_DIRECTION_RTL -> {
                        when (arrowAlignment) {
                            Gravity.CENTER -> w * 0.5f - arrowWidth * 0.5f
                            Gravity.START -> w - arrowMinRadius - arrowWidth
                            else -> arrowMinRadius
                        }
                    }

                    else -> {
                        when (arrowAlignment) {
                            Gravity.CENTER -> w * 0.5f - arrowWidth * 0.5f
                            Gravity.START -> arrowMinRadius
                            else -> w - arrowMinRadius - arrowWidth
                        }
                    }
                }
                // The rectangle starts one pixel above the arrow's base, so the two shapes overlap
                // and the union leaves no seam.
                this.arrowPath.addRoundRect(0f, arrowHeight - 1, w.toFloat(), h.toFloat(), radius, radius, Path.Direction.CW)
                arrowPath.moveTo(x, arrowHeight)
                arrowPath.lineTo(x + arrowWidth, arrowHeight)
                arrowPath.lineTo(x + arrowWidth * 0.5f, 0f)
                arrowPath.close()
                this.arrowPath.op(arrowPath, Path.Op.UNION)
            }

            Gravity.BOTTOM -> {
                // Bottom of the rectangle body; the arrow's tip sits at h.
                val h0 = h - arrowHeight
                val x = when {
                    layoutDirection == View.LAYOUT_DIRECTION_RTL -> {
                        when (arrowAlignment) {
                            Gravity.CENTER -> w * 0.5f - arrowWidth * 0.5f
                            Gravity.START -> w - arrowMinRadius - arrowWidth
                            else -> arrowMinRadius
                        }
                    }

                    else -> {
                        when (arrowAlignment) {
                            Gravity.CENTER -> w * 0.5f - arrowWidth * 0.5f
                            Gravity.START -> arrowMinRadius
                            else -> w - arrowMinRadius - arrowWidth
                        }
                    }
                }
                // One pixel of overlap below h0, as in the TOP case.
                this.arrowPath.addRoundRect(0f, 0f, w.toFloat(), h0 + 1, radius, radius, Path.Direction.CW)
                arrowPath.moveTo(x, h0)
                arrowPath.lineTo(x + arrowWidth, h0)
                arrowPath.lineTo(x + arrowWidth * 0.5f, h.toFloat())
                arrowPath.close()
                this.arrowPath.op(arrowPath, Path.Op.UNION)
            }

            Gravity.START -> {
                // 圆角之间的直边短于箭头宽度时，矩形向箭头一侧延伸的补偿量
                val v = when {
                    h - 2 * radius < arrowWidth -> {
                        ((arrowWidth * 0.5f - (h - 2 * radius) * 0.5f).takeIf { it > 0 }?.let {
                            radius - sqrt(radius * radius - it * it)
                        } ?: 0f)
                    }

                    else -> 0f
                }
                // Centers the arrow vertically: its base runs from arrowCenterY to arrowCenterY +
                // arrowWidth, and its tip sits at the middle.
                val arrowCenterY = (h - arrowWidth) * 0.5f
                if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    val x = w - arrowHeight
                    // The rectangle reaches 1 px plus v past the arrow's base, under the arrow, to
                    // fill the gap left by the curving corners.
                    this.arrowPath.addRoundRect(0f, 0f, x + 1 + v, h.toFloat(), radius, radius, Path.Direction.CW)
                    arrowPath.moveTo(x, arrowCenterY)
                    arrowPath.lineTo(x, arrowCenterY + arrowWidth)
                    arrowPath.lineTo(w.toFloat(), arrowCenterY + arrowWidth * 0.5f)
                    arrowPath.close()
                    this.arrowPath.op(arrowPath, Path.Op.UNION)
                } else {
                    this.arrowPath.addRoundRect(
                        arrowHeight - 1 - v, 0f, w.toFloat(), h.toFloat(), radius, radius, Path.Direction.CW
                    )
                    arrowPath.moveTo(arrowHeight, arrowCenterY)
                    arrowPath.lineTo(arrowHeight, arrowCenterY + arrowWidth)
                    arrowPath.lineTo(0f, arrowCenterY + arrowWidth * 0.5f)
                    arrowPath.close()
                    this.arrowPath.op(arrowPath, Path.Op.UNION)
                }
            }

            else -> {
                // 圆角之间的直边短于箭头宽度时，矩形向箭头一侧延伸的补偿量
                val v = when {
                    h - 2 * radius < arrowWidth -> {
                        ((arrowWidth * 0.5f - (h - 2 * radius) * 0.5f).takeIf { it > 0 }?.let { x ->
                            radius - sqrt(radius * radius - x * x)
                        } ?: 0f)
                    }

                    else -> 0f
                }
                val arrowCenterY = (h - arrowWidth) * 0.5f
                // Mirrors the START branch: the trailing side is the right edge in LTR and the
                // left edge in RTL.
                if (layoutDirection != LAYOUT_DIRECTION_RTL) {
                    val x = w - arrowHeight
                    this.arrowPath.addRoundRect(0f, 0f, x + 1 + v, h.toFloat(), radius, radius, Path.Direction.CW)
                    arrowPath.moveTo(x, arrowCenterY)
                    arrowPath.lineTo(x, arrowCenterY + arrowWidth)
                    arrowPath.lineTo(w.toFloat(), arrowCenterY + arrowWidth * 0.5f)
                    arrowPath.close()
                    this.arrowPath.op(arrowPath, Path.Op.UNION)
                } else {
                    this.arrowPath.addRoundRect(
                        arrowHeight - 1 - v, 0f, w.toFloat(), h.toFloat(), radius, radius, Path.Direction.CW
                    )
                    arrowPath.moveTo(arrowHeight, arrowCenterY)
                    arrowPath.lineTo(arrowHeight, arrowCenterY + arrowWidth)
                    arrowPath.lineTo(0f, arrowCenterY + arrowWidth * 0.5f)
                    arrowPath.close()
                    this.arrowPath.op(arrowPath, Path.Op.UNION)
                }
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Painted before the children, so the icon, the text and the close button draw on top of
        // the bubble.
        canvas.drawPath(arrowPath, paint)
        super.dispatchDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's width constraint and offers at most WIDTH dp (560 px at density 2);
        // the bubble can still come out narrower when its content allows.
        val specMode = MeasureSpec.AT_MOST
        val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(context.dpToPixels(WIDTH).toInt(), specMode)
        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The outline depends on the final size, so it is built here; before the first size change
        // the path is empty.
        buildArrowPath(w, h)
    }

    internal fun setArrowGravity(gravity: Int, alignment: Int) {
        if (this.arrowGravity == gravity && this.arrowAlignment == alignment) {
            return
        }
        // Same side with a new alignment moves only the arrow, so the padding stays and a layout
        // pass is requested.
        if (this.arrowGravity == gravity) {
            this.arrowAlignment = alignment
            buildArrowPath(width, height)
            requestLayout()
        } else {
            // A new side moves the padding allowance, so the stored padding is applied again
            // through updatePadding.
            this.arrowGravity = gravity
            this.arrowAlignment = alignment
            buildArrowPath(width, height)
            updatePadding()
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Stores the requested values and passes them on with the allowance added to the arrow's
        // side, rounded to the nearest pixel: a top of 0 with arrowHeight 16 px becomes 16. START
        // and the fallback side add arrowWidth instead of arrowHeight.
        paddingStart = left
        paddingEnd = right
        paddingTop = top
        paddingBottom = bottom
        return when (arrowGravity) {
            Gravity.TOP -> super.setPadding(left, (top + arrowHeight + 0.5f).toInt(), right, bottom)
            Gravity.BOTTOM -> super.setPadding(left, top, right, (bottom + arrowHeight + 0.5f).toInt())
            Gravity.START -> super.setPadding((left + arrowWidth + 0.5f).toInt(), top, right, bottom)
            else -> super.setPadding(left, top, (right + arrowWidth + 0.5f).toInt(), bottom)
        }
    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        // Follows the same rule as setPadding in relative terms; because updatePadding comes
        // through here, the allowance is applied to the stored values each time rather than piling
        // up.
        paddingStart = start
        paddingEnd = end
        paddingTop = top
        paddingBottom = bottom
        return when (arrowGravity) {
            Gravity.TOP -> super.setPaddingRelative(start, (top + arrowHeight + 0.5f).toInt(), end, bottom)
            Gravity.BOTTOM -> super.setPaddingRelative(start, top, end, (bottom + arrowHeight + 0.5f).toInt())
            Gravity.START -> super.setPaddingRelative((start + arrowWidth + 0.5f).toInt(), top, end, bottom)
            else -> super.setPaddingRelative(start, top, (end + arrowWidth + 0.5f).toInt(), bottom)
        }
    }

    private fun updatePadding() {
        setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    private fun Context.dpToPixels(dp: Int): Float {
        // Returns unrounded pixels, for example 12 dp at density 2.75 gives 33.0.
        return dp * resources.displayMetrics.density
    }

    fun isTextEmpty(): Boolean {
        return textView.text.isNullOrEmpty()
    }

    internal fun setText(content: String?) {
        textView.text = content
    }

    /**
     * 气泡回调
     */
    interface TipViewCallback {
        /**
         * 点击关闭按钮
         */
        fun onTipClicked()
    }

    /**
     * 设置回调
     */
    fun setTipViewCallback(callBack: TipViewCallback) {
        // Replaces any earlier callback, since only one is held.
        tipViewCallback = callBack
    }
}
