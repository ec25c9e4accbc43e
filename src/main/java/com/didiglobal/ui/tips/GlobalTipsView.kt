/*
 * Draws a dark rounded speech bubble with a triangular arrow on one side, and lays out a row
 * inside it: an optional leading icon, a message of at most two lines and a close icon that starts
 * hidden. The bubble outline is one Path, rebuilt by buildBackgroundPath whenever the size or the
 * arrow placement changes, and dispatchDraw paints it under the children. The padding overrides
 * keep the caller's padding and add the arrow's size on the side the arrow points to, so content
 * never sits over the arrow. onMeasure caps the width, and callers set the arrow, color, text and
 * close action through the setters.
 */
package com.didiglobal.ui.tips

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
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ui.extensions.dpToPx
import kotlin.math.max

class GlobalTipsView(context: Context) : LinearLayout(context) {
    companion object

    private val paint = android.graphics.Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Cached outline of the bubble plus its arrow. It is rebuilt only by buildBackgroundPath,
     * which onSizeChanged and setArrowGravity call.
     */
    private val backgroundPath = Path()
    /**
     * Side the arrow sticks out of: TOP, BOTTOM or START. The padding code and the side-arrow
     * branch of the path code both treat any other value as END.
     */
    private var arrowGravity = Gravity.TOP
    /**
     * Position of a TOP or BOTTOM arrow along its edge: CENTER, START, or anything else treated as
     * END. START and END swap under RTL. Side arrows ignore this value and are always centred
     * vertically.
     */
    private var arrowAlignment = Gravity.START

    // default corner size
    private val cornerRadius = dpToPx(context, 18)

    // default arrow size
    private val arrowWidth = dpToPx(context, 12)
    private val arrowHeight = dpToPx(context, 8)

    // minimum corner radius
    private val minCornerRadius = dpToPx(context, 18)

    /**
     * Padding as the caller asked for it, without the arrow allowance. applyPadding replays these
     * values when the arrow moves to another side.
     */
    private var paddingTop = 0
    private var paddingBottom = 0
    private var paddingStart = 0
    private var paddingEnd = 0

    // child views
    private val leadingIcon: ImageView
    private val messageView: TextView
    private val trailingIcon: ImageView

    init {
        orientation = HORIZONTAL

        // The horizontal value becomes the row's start and end padding, while the vertical value
        // becomes the message's top and bottom margins below, so paddingTop and paddingBottom stay
        // 0.
        val paddingHorizontal = dpToPx(16f)
        val paddingVertical = dpToPx(12f)
        paddingStart = paddingHorizontal
        paddingEnd = paddingHorizontal
        // arrowGravity is still TOP here, so the top padding becomes arrowHeight, rounded.
        applyPadding()

        paint.color = ContextCompat.getColor(context, com.xiaojuchefu.R.color.gray_900)
        paint.alpha = 229 // 0.90F * 255

        // 左icon
        leadingIcon = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            visibility = GONE
        }
        // The 14dp icon is pushed 15dp down from the top rather than being centred in the row.
        val layoutParams = LayoutParams(dpToPx(14f), dpToPx(14f)).apply {
            topMargin = dpToPx(15f)
        }
        val iconMarginEndSize = dpToPx(8f)
        layoutParams.marginEnd = iconMarginEndSize
        addView(leadingIcon, layoutParams)

        // 文字气泡
        messageView = TextView(context).apply {
            // 气泡最窄宽度
            minWidth = this@GlobalTipsView.dpToPx(88f)
            //字体大小 14sp
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textAlignment = TEXT_ALIGNMENT_VIEW_START
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(Color.WHITE)
        }
        // Zero width with weight 1 gives the message all the width left over after the visible
        // icons. Long text therefore wraps, then ellipsizes after two lines, instead of pushing
        // the close icon out.
        LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = paddingVertical
            bottomMargin = paddingVertical
            weight = 1f
        }.also {
            addView(messageView, it)
        }


        // 右icon
        trailingIcon = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setColorFilter(Color.WHITE)
            visibility = GONE
            setImageResource(com.xiaojuchefu.R.drawable.ic_close_small)
        }
        val trailingLayoutParams = LayoutParams(dpToPx(12f), dpToPx(12f)).apply {
            topMargin = dpToPx(16f)
            marginStart = iconMarginEndSize
        }
        addView(trailingIcon, trailingLayoutParams)
    }

    /**
     * Rebuilds backgroundPath for the given size: a rounded rectangle inset by arrowHeight on the
     * arrow side, united with a triangle whose base lies on that inset edge and whose tip touches
     * the view edge. The corners use cornerRadiusApplicable, which is at most half the height. The
     * arrow's offset along the edge uses cornerRadiusSize, which is never below minCornerRadius.
     * Example at density 1: a height of 30 gives corners of min(18, 15) = 15 but an arrow offset
     * of max(18, 15) = 18.
     */
    private fun buildBackgroundPath(width: Int, height: Int) {
        val directionRtl = layoutDirection == LAYOUT_DIRECTION_RTL

        backgroundPath.reset()

        val cornerRadius = cornerRadius
        val cornerRadiusApplicable =
                Math.min(cornerRadius, 0.5f * height)
        val cornerRadiusSize = max(minCornerRadius, cornerRadiusApplicable)
        val squareMid = Path()
        val availableWidth = width

        when (arrowGravity) {
            Gravity.TOP -> {
                val arrowTop = arrowHeight
                // x of the arrow base's left end. Example at density 1, width 200, LTR: CENTER
                // gives 100 - 6 = 94, START gives 18 and END gives 200 - 18 - 12 = 170. RTL swaps
                // START and END.
                val arrowLeftBasic = when (arrowAlignment) {
                    Gravity.CENTER -> 0.5f * availableWidth - 0.5f * arrowWidth
                    Gravity.START -> if (directionRtl) {
                        availableWidth - cornerRadiusSize - arrowWidth
                    } else {
                        cornerRadiusSize
                    }
                    else /* Gravity.END */ -> if (directionRtl) {
                        cornerRadiusSize
                    } else {
                        availableWidth - cornerRadiusSize - arrowWidth
                    }
                }
                backgroundPath.addRoundRect(
                        0f,
                        arrowTop - 1, // expand edge by 1 to avoid 1px gap between top arrow and root
                        availableWidth.toFloat(),
                        height.toFloat(),
                        cornerRadiusApplicable,
                        cornerRadiusApplicable,
                        Path.Direction.CW
                )
                // Base on the rectangle's top edge, tip at y = 0 halfway along the base. The UNION
                // merges the triangle into one outline, so it fills as a single shape.
                squareMid.moveTo(arrowLeftBasic, arrowTop.toFloat())
                squareMid.lineTo(arrowLeftBasic + arrowWidth, arrowTop.toFloat())
                squareMid.lineTo(arrowLeftBasic + 0.5f * arrowWidth, 0f)
                squareMid.close()
                backgroundPath.op(squareMid, Path.Op.UNION)
            }
            Gravity.BOTTOM -> {
                val arrowTop = height - arrowHeight
                val arrowLeftBasic = when (arrowAlignment) {
                    Gravity.CENTER -> 0.5f * availableWidth - 0.5f * arrowWidth
                    Gravity.START -> if (directionRtl) {
                        availableWidth - cornerRadiusSize - arrowWidth
                    } else {
                        cornerRadiusSize
                    }
                    else /* Gravity.END */ -> if (directionRtl) {
                        cornerRadiusSize
                    } else {
                        availableWidth - cornerRadiusSize - arrowWidth
                    }
                }
                backgroundPath.addRoundRect(
                        0f,
                        0f,
                        availableWidth.toFloat(),
                        arrowTop + 1, // expand edge by 1 to avoid 1px gap between bottom arrow and root
                        cornerRadiusApplicable,
                        cornerRadiusApplicable,
                        Path.Direction.CW
                )
                squareMid.moveTo(arrowLeftBasic, arrowTop.toFloat())
                squareMid.lineTo(arrowLeftBasic + arrowWidth, arrowTop.toFloat())
                squareMid.lineTo(arrowLeftBasic + 0.5f * arrowWidth, height.toFloat())
                squareMid.close()
                backgroundPath.op(squareMid, Path.Op.UNION)
            }
            else -> {
                // A side arrow is centred vertically. When 2r > height - arrowWidth, the corner
                // arcs reach into the arrow base's span, and the straight side edge no longer
                // covers the whole base. arrowExpand moves the rectangle's side outward by the
                // arc's inset at the base's end. Example: height 30, r 15, arrowWidth 12 gives top
                // = 6 and arrowExpand = 15 - sqrt(225 - 36) ≈ 1.25.
                val arrowDiff =
                        Math.max(0f, 2 * cornerRadiusApplicable - (height - arrowWidth))
                var arrowExpand = 0f
                if (arrowDiff > 0f) {
                    val top = arrowWidth * 0.5f - (height - 2 * cornerRadiusApplicable) * 0.5f
                    arrowExpand = cornerRadiusApplicable - Math.sqrt(
                            (cornerRadiusApplicable * cornerRadiusApplicable - top * top).toDouble()
                    ).toFloat()
                }
                // START points toward the layout start: the right edge under RTL, the left edge
                // otherwise. END mirrors this below.
                if (arrowGravity == Gravity.START) {
                    val arrowTopBasic = 0.5f * (height - arrowWidth)
                    if (directionRtl) {
                        val arrowRightBasic =
                                width - arrowHeight
                        backgroundPath.addRoundRect(
                                0f,
                                0f,
                                arrowRightBasic + 1 + arrowExpand, // expand edge by 1 to avoid 1px gap between start arrow and root
                                height.toFloat(),
                                cornerRadiusApplicable,
                                cornerRadiusApplicable,
                                Path.Direction.CW
                        )
                        squareMid.moveTo(arrowRightBasic, arrowTopBasic)
                        squareMid.lineTo(arrowRightBasic, arrowTopBasic + arrowWidth)
                        squareMid.lineTo(
                                arrowRightBasic + arrowHeight,
                                arrowTopBasic + 0.5f * arrowWidth
                        )
                    } else {
                        // Base at x = arrowHeight, tip at x = 0. The rectangle starts 1 +
                        // arrowExpand left of the base so that it overlaps the triangle.
                        val arrowLeftBasic = arrowHeight
                        backgroundPath.addRoundRect(
                                arrowLeftBasic - 1 - arrowExpand, // expand edge by 1 to avoid 1px gap between start arrow and root
                                0f,
                                availableWidth.toFloat(),
                                height.toFloat(),
                                cornerRadiusApplicable,
                                cornerRadiusApplicable,
                                Path.Direction.CW
                        )
                        squareMid.moveTo(arrowLeftBasic.toFloat(), arrowTopBasic)
                        squareMid.lineTo(arrowLeftBasic.toFloat(), arrowTopBasic + arrowWidth)
                        squareMid.lineTo(
                                arrowLeftBasic - arrowHeight.toFloat(),
                                arrowTopBasic + 0.5f * arrowWidth
                        )
                    }
                } else {
                    val arrowTopBasic = 0.5f * (height - arrowWidth)
                    if (directionRtl) {
                        val arrowLeftBasic = arrowHeight
                        backgroundPath.addRoundRect(
                                arrowLeftBasic - 1 - arrowExpand, // expand edge by 1 to avoid 1px gap between end arrow and root
                                0f,
                                availableWidth.toFloat(),
                                height.toFloat(),
                                cornerRadiusApplicable,
                                cornerRadiusApplicable,
                                Path.Direction.CW
                        )
                        squareMid.moveTo(arrowLeftBasic.toFloat(), arrowTopBasic)
                        squareMid.lineTo(arrowLeftBasic.toFloat(), arrowTopBasic + arrowWidth)
                        squareMid.lineTo(
                                arrowLeftBasic - arrowHeight.toFloat(),
                                arrowTopBasic + 0.5f * arrowWidth
                        )
                    } else {
                        val arrowRightBasic =
                                availableWidth - arrowHeight
                        backgroundPath.addRoundRect(
                                0f,
                                0f,
                                arrowRightBasic + 1 + arrowExpand, // expand edge by 1 to avoid 1px gap between end arrow and root
                                height.toFloat(),
                                cornerRadiusApplicable,
                                cornerRadiusApplicable,
                                Path.Direction.CW
                        )
                        squareMid.moveTo(arrowRightBasic, arrowTopBasic)
                        squareMid.lineTo(arrowRightBasic, arrowTopBasic + arrowWidth)
                        squareMid.lineTo(
                                arrowRightBasic + arrowHeight,
                                arrowTopBasic + 0.5f * arrowWidth
                        )
                    }
                }
                // Both side branches meet here: the triangle is closed and merged with the
                // rectangle.
                squareMid.close()
                backgroundPath.op(squareMid, Path.Op.UNION)
            }
        }
    }


    /**
     * 设置是否隐藏关闭按钮
     * @param clickListener
     * @param isHide 隐藏关闭按钮
     */
    fun setTipAction(clickListener: OnClickListener?, isHide: Boolean?) {
        // Only true hides the close icon; false and null both show it.
        if(isHide == true){
            trailingIcon.visibility = View.GONE
        }else{
            trailingIcon.visibility = View.VISIBLE
        }
        // The listener goes on the whole bubble, not on the close icon, so a tap anywhere triggers
        // it. Passing null clears it.
        setOnClickListener(clickListener)
    }

    /**
     * The bubble is painted before super draws the children, so the icons and text appear on top
     * of it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawPath(backgroundPath, paint)
        super.dispatchDraw(canvas)
    }

    /**
     * Replaces the parent's width spec with AT_MOST 280dp, whatever the parent asked for. The
     * bubble wraps its content up to that width, for example 560px at density 2.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Set maximum width at the beginning
        val modifiedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(dpToPx(context, 280).toInt(), MeasureSpec.AT_MOST)
        super.onMeasure(modifiedWidthMeasureSpec, heightMeasureSpec)
    }

    /**
     * This is what keeps backgroundPath matched to the laid-out size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        buildBackgroundPath(w, h)
    }


    /**
     * If both values are unchanged, nothing happens. If only the alignment changes, the outline is
     * rebuilt and a layout requested, and the padding stays as it is because the arrow side is the
     * same. If the gravity changes, applyPadding also moves the arrow allowance to the new side.
     * The rebuild uses the current width and height, which are 0 before the first layout;
     * onSizeChanged rebuilds the outline then.
     */
    internal fun setArrowGravity(
            gravity: Int,
            alignment: Int
    ) {
        if (arrowGravity == gravity && arrowAlignment == alignment) {
            return
        } else if (arrowGravity == gravity) {
            arrowAlignment = alignment
            buildBackgroundPath(width, height)
            requestLayout()
            return
        }
        arrowGravity = gravity
        arrowAlignment = alignment
        // padding changed
        buildBackgroundPath(width, height)
        applyPadding()
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through ContextCompat.
     */
    internal fun setBgColor(@ColorRes color: Int) {
        paint.color = ContextCompat.getColor(context, color)
    }

    /**
     * Stores the raw values, then passes them on with the arrow size added on the arrow side:
     * arrowHeight for TOP and BOTTOM, arrowWidth otherwise. Adding .5f before toInt rounds
     * non-negative values to the nearest pixel, so a top of 10 with an arrowHeight of 12.6 gives
     * 23.
     */
    override fun setPadding(
            left: Int,
            top: Int,
            right: Int,
            bottom: Int
    ) {
        paddingTop = top
        paddingBottom = bottom
        paddingStart = left
        paddingEnd = right
        when (arrowGravity) {
            Gravity.TOP -> {
                super.setPadding(left, (top + arrowHeight + .5f).toInt(), right, bottom)
            }
            Gravity.BOTTOM -> {
                super.setPadding(left, top, right, (bottom + arrowHeight + .5f).toInt())
            }
            Gravity.START -> {
                super.setPadding((left + arrowWidth + .5f).toInt(), top, right, bottom)
            }
            else /* Gravity.END */ -> {
                super.setPadding(left, top, (right + arrowWidth + .5f).toInt(), bottom)
            }
        }
    }

    /**
     * Same scheme as setPadding in start/end terms. applyPadding routes through this method.
     */
    override fun setPaddingRelative(
            start: Int,
            top: Int,
            end: Int,
            bottom: Int
    ) {
        paddingTop = top
        paddingBottom = bottom
        paddingStart = start
        paddingEnd = end
        when (arrowGravity) {
            Gravity.TOP -> {
                super.setPaddingRelative(start, (top + arrowHeight + .5f).toInt(), end, bottom)
            }
            Gravity.BOTTOM -> {
                super.setPaddingRelative(start, top, end, (bottom + arrowHeight + .5f).toInt())
            }
            Gravity.START -> {
                super.setPaddingRelative((start + arrowWidth + .5f).toInt(), top, end, bottom)
            }
            else /* Gravity.END */ -> {
                super.setPaddingRelative(start, top, (end + arrowWidth + .5f).toInt(), bottom)
            }
        }
    }

    /**
     * Replays the stored caller padding, so the arrow allowance lands on the current arrowGravity
     * side.
     */
    private fun applyPadding() {
        setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    /**
     * Unrounded Float pixels for a dp value, for example 18dp at density 2.75 is 49.5px. The
     * one-argument dpToPx calls in init produce values used as Int.
     */
    private fun dpToPx(context: Context, dp: Int): Float {
        return dp * context.resources.displayMetrics.density
    }

    /**
     * Whitespace-only text counts as not empty.
     */
    val isTextEmpty: Boolean
        get() = messageView.text == null || messageView.text.isEmpty()

    internal fun setText(text: String?) {
        messageView.text = text
    }
}
