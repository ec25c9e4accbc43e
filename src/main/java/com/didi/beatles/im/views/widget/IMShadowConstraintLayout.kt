/*
 * Draws a filled rounded rectangle, with an optional blurred shadow, behind this
 * ConstraintLayout's children and clips the children to the same shape. The init block reads the
 * style attributes, builds the fill paint and pads each side named in shadowSide by the blur plus
 * offset, so the shadow has room. It also switches to a software layer, which setShadowLayer on
 * shapes relies on in many hardware-accelerated views. onSizeChanged computes contentRect with the
 * same insets, and dispatchDraw uses it for both the fill and the clip.
 */
package com.didi.beatles.im.views.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.didiglobal.R
import kotlin.math.abs

class IMShadowConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Stays empty until the first onSizeChanged, so nothing is filled or shown before then.
     */
    private var contentRect = RectF()
    /**
     * Rebuilt on every draw from contentRect and cornerRadius.
     */
    var path = Path()

    var rectF = RectF()
    // side flags: 1 = top, 2 = right, 4 = bottom, 8 = left
    var shadowSide = 15
    /**
     * Read only when shadowPaint is built in init, so assigning it later does not change the fill.
     */
    var contentBgColor = Color.WHITE
    var cornerRadius = 0f
    var mShadowBlur = 0f
    var shadowColor = 0
        set(value) {
            field = value
            invalidate()
        }
    private var shadowDx = 0f
    private var shadowDy = 0f

    lateinit var shadowPaint: Paint

    /**
     * These are shared by every instance; nothing shown changes them from 0, so they add no extra
     * padding.
     */
    companion object{
        private var shadowPaddingTop = 0
        private var shadowPaddingLeft = 0
        private var shadowPaddingRight = 0
        private var shadowPaddingBottom = 0
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.IMShadowConstraintLayout)
        // getDimension defaults are raw pixel values, so the defaults are 20px and 8px, not dp.
        cornerRadius = array.getDimension(R.styleable.IMShadowConstraintLayout_imShadowCornerRadius, 20f)
        mShadowBlur = array.getDimension(R.styleable.IMShadowConstraintLayout_imShadowBlur, 8f)
        shadowColor = array.getColor(R.styleable.IMShadowConstraintLayout_imShadowColor, 0)
        shadowSide = array.getInt(R.styleable.IMShadowConstraintLayout_imShadowSide, 15)
        shadowDx = array.getDimension(R.styleable.IMShadowConstraintLayout_imShadowDx, 0f)
        shadowDy = array.getDimension(R.styleable.IMShadowConstraintLayout_imShadowDy, 0f)
        contentBgColor = array.getColor(R.styleable.IMShadowConstraintLayout_imContentBgColor, Color.WHITE)

        shadowPaint = Paint().apply {
            isAntiAlias = true
            color = contentBgColor
            style = Paint.Style.FILL
        }
        array.recycle()
        applyPadding()
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * For example, with blur 8, shadowDx 3 and the left bit set, the left padding is (8 + 3 +
     * 0).toInt() = 11. With the bit clear it is just shadowPaddingLeft.
     */
    private fun applyPadding() {
        val left =
            if (hasFlag(shadowSide, 8)) (mShadowBlur + abs(shadowDx) + shadowPaddingLeft).toInt() else shadowPaddingLeft
        val top =
            if (hasFlag(shadowSide, 1)) (mShadowBlur + abs(shadowDy) + shadowPaddingTop).toInt() else shadowPaddingTop
        val right =
            if (hasFlag(shadowSide, 2)) (mShadowBlur + abs(shadowDx) + shadowPaddingRight).toInt() else shadowPaddingRight
        val bottom =
            if (hasFlag(shadowSide, 4)) (mShadowBlur + abs(shadowDy) + shadowPaddingBottom).toInt() else shadowPaddingBottom

        setPadding(left, top, right, bottom)
    }

    /**
     * A bit is set when OR-ing it in leaves the set unchanged. For example, 5 (top and bottom) OR
     * 2 gives 7, which differs from 5, so the right side is off.
     */
    private fun hasFlag(flagSet: Int, flag: Int): Boolean {
        return (flagSet or flag) == flagSet
    }


    /**
     * The shadow and fill are drawn first so they sit beneath the children. The clip is then
     * applied only around super.dispatchDraw, and save/restore keep it from affecting later
     * drawing.
     */
    override fun dispatchDraw(canvas: Canvas) {
        drawShadow(canvas)
        canvas.save()
        path.reset()
        path.addRoundRect(contentRect, cornerRadius, cornerRadius, Path.Direction.CCW)
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    /**
     * The shadow layer is reset on every draw, so a new shadowColor takes effect on the next
     * frame.
     */
    private fun drawShadow(canvas: Canvas) {
        if (shadowColor != Color.TRANSPARENT) {
            shadowPaint.setShadowLayer(mShadowBlur, shadowDx, shadowDy, shadowColor)
        } else {
            shadowPaint.clearShadowLayer()
        }
        canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, shadowPaint)
    }


    /**
     * contentRect is inset on each shadowed side by blur plus the absolute offset, matching
     * applyPadding. For example, with measuredWidth 200, blur 8, shadowDx 2 and the right bit set,
     * right = 190. A side without shadow uses the edge, or the shared padding value.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectF.left = left.toFloat()
        rectF.right = w.toFloat()
        rectF.top = top.toFloat()
        rectF.bottom = h.toFloat()

        val left = if (hasFlag(shadowSide, 8)) mShadowBlur + abs(shadowDx) else 0f
        val top =
            if (hasFlag(shadowSide, 1)) mShadowBlur + abs(shadowDy) else shadowPaddingTop.toFloat()
        val right =
            if (hasFlag(shadowSide, 2)) measuredWidth - mShadowBlur - abs(shadowDx) else measuredWidth.toFloat()
        val bottom =
            if (hasFlag(shadowSide, 4)) measuredHeight - mShadowBlur - abs(shadowDy) else (measuredHeight - shadowPaddingBottom).toFloat()

        contentRect = RectF(left, top, right, bottom)
    }
}
