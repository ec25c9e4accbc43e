/*
 * Guide button that inflates its own content and shows an "index/total" hint, hidden when the
 * total is 1. Both numbers come from XML attributes that default to 1 and can be replaced through
 * setOrderHint.
 */
package com.didiglobal.driver.guide

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.didiglobal.R

class GuideCheckButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        GuideBtn(context, attrs, defStyleAttr) {
    private val hintContainer: View
    private val hintText: TextView

    init {
        View.inflate(context, R.layout.driver_guide_check_button, this)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        val padding = dpToPx(20f)
        setPadding(padding, 0, padding, 0)
        setBackgroundResource(R.drawable.guide_confirm_button_shape)
        // These must be assigned before the setOrderHint call below, which changes their
        // visibility.
        hintContainer = findViewById(R.id.ll_hint)
        hintText = findViewById(R.id.tv_text)
        val a = context.obtainStyledAttributes(attrs, R.styleable.GuideCheckButton)
        val counts = a.getInt(R.styleable.GuideCheckButton_index, 1)
        val total = a.getInt(R.styleable.GuideCheckButton_total, 1)
        a.recycle()
        setOrderHint(counts, total)
    }

    fun setOrderHint(counts: Int, total: Int) {
        // A total of exactly 1 hides the hint; any other total shows it, e.g. 2 and 3 give "2/3".
        if (total == 1) {
            hintContainer.visibility = View.GONE
            hintText.visibility = View.GONE
            return
        }
        hintContainer.visibility = View.VISIBLE
        hintText.visibility = View.VISIBLE
        val hint = "$counts/$total"
        hintText.text = hint
    }

    private fun dpToPx(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: 20dp at density 2.625 is 52.5, plus 0.5 gives
        // 53.
        return (dpValue * scale + 0.5f).toInt()
    }
}
