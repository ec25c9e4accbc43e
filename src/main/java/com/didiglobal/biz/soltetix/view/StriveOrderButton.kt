package com.didiglobal.biz.soltetix.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The grab button of the native order card: a title, a line below it, and the seconds left.
 * [state] is 0 while grabbing is still forbidden, 1 while it is open, 2 once a result is shown.
 */
class StriveOrderButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val titleView = TextView(context)
    private val descView = TextView(context)
    private val countView = TextView(context)

    var state: Int = -1

    private var normalColor = 0xFFFF7F41.toInt()
    private var pressedColor = 0xFFE5672B.toInt()

    var title: String?
        get() = titleView.text?.toString()
        set(value) {
            titleView.text = value ?: ""
        }

    /** Open for a grab: enabled and in the open state. */
    val isStriveAvailable: Boolean
        get() = isEnabled && state == 1

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        refresh()
        titleView.setTextColor(Color.WHITE)
        titleView.textSize = 18f
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        descView.setTextColor(Color.WHITE)
        descView.textSize = 12f
        countView.setTextColor(Color.WHITE)
        countView.textSize = 12f
        addView(titleView)
        addView(descView)
        addView(countView)
    }

    fun setBackgroundNormalColor(color: Int) {
        normalColor = color
    }

    fun setBackgroundPressedColor(color: Int) {
        pressedColor = color
    }

    fun setTextColor(color: Int) {
        titleView.setTextColor(color)
        descView.setTextColor(color)
        countView.setTextColor(color)
    }

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    /** Applies the background colours: the pressed one while pressed, else the normal one. */
    fun refresh() {
        background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(pressedColor))
            addState(intArrayOf(), ColorDrawable(normalColor))
        }
    }

    fun setDesc(desc: String?) {
        descView.text = desc ?: ""
    }

    fun setCountdown(seconds: Long) {
        countView.text = if (seconds > 0) "${seconds}s" else ""
    }

    fun setCountdown(seconds: Int) = setCountdown(seconds.toLong())

    /** The seconds left show (as the order show page asks when its bargain dialog opens). */
    fun startCountdown() {
        countView.visibility = VISIBLE
    }

    fun stopCountdown() {
        countView.text = ""
    }

    /** Grabbing is closed: the reason shows below the title. */
    fun showDisabledDesc(desc: String?) {
        state = 0
        setDesc(desc)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.5f
    }
}
