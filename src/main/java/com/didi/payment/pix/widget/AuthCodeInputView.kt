/*
 * Turns an EditText into a row of fixed-size code boxes. initAttrs reads the box count, size,
 * spacing and a state-aware drawable from XML, and setMaxLength caps input at the box count.
 * onMeasure grows the view until every box fits. onDraw hides the normal text rendering, paints
 * one drawable per box, then draws each typed character centred in its box. Both drawing passes
 * reuse the scratch rect mRect, and drawText relies on mTextColor having been captured earlier in
 * the same onDraw.
 */
package com.didi.payment.pix.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.didiglobal.R

class AuthCodeInputView: AppCompatEditText {
    constructor(context: Context): super(context){
        init(context,null)
    }
    constructor(context: Context, attrs: AttributeSet?):super(context,attrs){
        init(context,attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context,attrs,defStyleAttr){
        init(context,attrs)
    }
    /**
     * Box count, which also caps the input length; when read from attributes it is kept at 1 or
     * more.
     */
    private var mMaxLength = 4 //输入框最大长度
    private var mBorderWidth = 100
    private var mBorderHeight = 100
    private var mBorderSpacing = 24
    private var mTextColor: Int = 0
    private var mBorderImage: Drawable? = null
    /**
     * Scratch rect that holds box bounds in the first drawing pass and glyph bounds in the second,
     * so its contents are only meaningful within one pass.
     */
    private val mRect = Rect()

    //设置最大长度
    private fun setMaxLength(max: Int) {
        // Negative values are ignored; the new filter array replaces any filters already set on
        // the view.
        if (max >= 0) {
            filters = arrayOf(InputFilter.LengthFilter(max))
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        initAttrs(context, attrs)
        setMaxLength(mMaxLength)
        // 不可长按
        isLongClickable = false
        // 设置背景透明
        setBackgroundColor(Color.TRANSPARENT)
        // 不可见光标
        isCursorVisible = false
    }


    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AuthCodeInputView)
            // 取得输入框个数
            mMaxLength = typedArray.getInteger(R.styleable.AuthCodeInputView_acidv_maxLength, 4)
            // Counts of 0 or below become 1, so the width formula in onMeasure never gets a
            // negative spacing term.
            mMaxLength = if (mMaxLength <= 1) 1 else mMaxLength

            // 取得每个输入框的宽和高
            mBorderWidth = typedArray.getDimension(R.styleable.AuthCodeInputView_acidv_widthPixels, 100f).toInt()
            mBorderHeight = typedArray.getDimension(R.styleable.AuthCodeInputView_acidv_heightPixels, 100f).toInt()
            // 取得输入框之间的间隔
            mBorderSpacing = typedArray.getDimension(R.styleable.AuthCodeInputView_acidv_spacingPixels, 24f).toInt()

            // 取得输入框背景drawable
            val borderImage = typedArray.getDrawable(R.styleable.AuthCodeInputView_acidv_imageDrawable)
            // Without this drawable, drawBorderBackground draws no boxes, so layouts should
            // supply acidv_imageDrawable.
            if (borderImage != null) {
                mBorderImage = borderImage
            }
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // 将文本隐藏
        mTextColor = currentTextColor
        // The text colour is transparent only for the framework draw, so EditText still does its
        // own work while no glyphs show; it is restored before drawText reads mTextColor.
        setTextColor(Color.TRANSPARENT)
        super.onDraw(canvas)
        setTextColor(mTextColor)
        // 绘制输入框框体和文本
        // 利用Drawable绘制
        drawBorderBackground(canvas)
        // 显示文本

        drawText(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = measuredWidth
        var height = measuredHeight
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Minimum width is all boxes plus the gaps between them, e.g. 4 boxes of 100px with 24px
        // spacing need 4*100 + 24*3 = 472px; a smaller measured width is raised to that.
        if (width < mBorderWidth * mMaxLength + mBorderSpacing * (mMaxLength - 1)) {
            width = mBorderWidth * mMaxLength + mBorderSpacing * (mMaxLength - 1)
        }
        if (height < mBorderHeight) {
            height = mBorderHeight
        }
        // The original measure modes are kept, and only the sizes may grow.
        val widthSpec = MeasureSpec.makeMeasureSpec(width, widthMode)
        val heightSpec = MeasureSpec.makeMeasureSpec(height, heightMode)
        setMeasuredDimension(widthSpec, heightSpec)
    }

    // 绘制边线
    private fun drawBorderBackground(canvas: Canvas) {
        if (mBorderImage == null) return
        mRect.left = 0
        // Boxes are centred vertically, e.g. a view height of 140 with a box height of 100 gives
        // top = 20.
        mRect.top = (height - mBorderHeight) / 2
        mRect.right = +mBorderWidth
        mRect.bottom = mRect.top + mBorderHeight

        val libCanvasState = canvas.saveCount
        canvas.save()
        val inputLength = editableText.length
        for (i in 0 until mMaxLength) {
            mBorderImage!!.bounds = mRect
            // While the view has focus, the first empty box gets the focused state. Filled boxes
            // get active and the rest get enabled, so the drawable's state list decides how each
            // box looks.
            if (i == inputLength && isFocused) {
                mBorderImage!!.state = intArrayOf(android.R.attr.state_focused)
            } else if (i < inputLength) {
                mBorderImage!!.state = intArrayOf(android.R.attr.state_active)
            } else {
                mBorderImage!!.state = intArrayOf(android.R.attr.state_enabled)
            }
            mBorderImage!!.draw(canvas)
            // 将画布（0,0）坐标移到（x,0）坐标
            val moveX = (mRect.right + mBorderSpacing).toFloat()
            canvas.save()
            canvas.translate(moveX, 0f)
        }
        // Pops every save made in the loop, undoing all the shifts before drawText runs.
        canvas.restoreToCount(libCanvasState)
        canvas.translate(0f, 0f)
    }

    // 绘制文本
    private fun drawText(canvas: Canvas) {
        val libCanvasState = canvas.saveCount
        canvas.translate(0f, 0f)

        // 将文本绘制到输入框中央
        val inputLength = editableText.length
        for (i in 0 until inputLength) {
            val text = editableText.get(i).toString()
            val paint = paint
            paint.color = mTextColor
            // Measures the bounds of the single character into mRect so its horizontal centre can
            // be subtracted below.
            paint.getTextBounds(text, 0, 1, mRect)
            // x is the left edge of box i plus half the box width minus the glyph's centre, e.g.
            // i=2 with 100px boxes and 24px spacing gives 248 + 50 - centerX. y places the glyph
            // around the canvas's vertical middle.
            canvas.drawText(
                    text,
                    ((i * (mBorderWidth + mBorderSpacing)).toFloat() + (mBorderWidth / 2).toFloat() - mRect.centerX().toFloat()),
                    (canvas.height / 2 + mRect.height() / 2).toFloat(),
                    paint)
        }
        canvas.restoreToCount(libCanvasState)
    }

}
