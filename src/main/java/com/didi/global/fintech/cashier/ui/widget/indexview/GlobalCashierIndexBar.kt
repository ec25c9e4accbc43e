package com.didi.global.fintech.cashier.ui.widget.indexview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import kotlin.math.floor

/**
 * The grouped list's index: the groups' letters in one column. Touching or dragging over it picks
 * the letter under the finger and tells the listener once per change of letter.
 */
class GlobalCashierIndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnIndexLetterChangedListener {
        fun onLetterChanged(letter: CharSequence?, index: Int, textSize: Float)

        fun onTouched(hasLetter: Boolean)
    }

    private val sections = mutableListOf<String>()
    private var listener: OnIndexLetterChangedListener? = null
    private var current = -1

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }

    private val rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)

    fun setSections(list: List<String>?) {
        sections.clear()
        list?.let { sections.addAll(it) }
        current = -1
        requestLayout()
        invalidate()
    }

    fun setOnIndexLetterChangedListener(listener: OnIndexLetterChangedListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (paint.textSize * 2).toInt() + paddingLeft + paddingRight
        val height = (rowHeight * sections.size).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val centre = (paint.descent() + paint.ascent()) / 2
        sections.forEachIndexed { i, letter ->
            canvas.drawText(letter, x, paddingTop + rowHeight * i + rowHeight / 2 - centre, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (sections.isEmpty()) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val index = floor((event.y - paddingTop) / rowHeight).toInt()
                val hasLetter = index in sections.indices
                if (hasLetter && index != current) {
                    current = index
                    listener?.onLetterChanged(sections[index], index, paint.textSize)
                }
                if (event.actionMasked == MotionEvent.ACTION_DOWN) listener?.onTouched(hasLetter)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                current = -1
                listener?.onTouched(false)
            }
        }
        return true
    }
}
