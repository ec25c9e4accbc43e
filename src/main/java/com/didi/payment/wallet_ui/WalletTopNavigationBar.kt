package com.didi.payment.wallet_ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * The wallet pages' top bar: a back button on the left and the page title in the middle.
 */
class WalletTopNavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val backView: ImageView
    private val titleView: TextView

    init {
        val height = Math.round(48 * resources.displayMetrics.density)
        minimumHeight = height
        backView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER
            contentDescription = "Back"
            visibility = GONE
        }
        addView(backView, LayoutParams(height, height, Gravity.START or Gravity.CENTER_VERTICAL))
        titleView = TextView(context).apply {
            setTextColor(Color.parseColor("#FF212121"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            isSingleLine = true
        }
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
            leftMargin = height
            rightMargin = height
        })
    }

    /**
     * Shows the back button with the image [iconRes] (-1: the default back image) and the
     * [visibility]; a tap calls [listener].
     */
    fun configBackBtn(iconRes: Int = -1, visibility: Int = View.VISIBLE, listener: View.OnClickListener?) {
        backView.setImageResource(if (iconRes == -1) R.drawable.ic_title_back_dark else iconRes)
        backView.visibility = visibility
        backView.setOnClickListener(listener)
    }

    /** Shows two image buttons on the right, [iconRes1] outermost; a tap calls its listener. */
    fun configRightBtn(iconRes1: Int, listener1: View.OnClickListener?, iconRes2: Int, listener2: View.OnClickListener?) {
        val size = minimumHeight
        listOf(iconRes1 to listener1, iconRes2 to listener2).forEachIndexed { index, (icon, listener) ->
            val button = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER
                setImageResource(icon)
                setOnClickListener(listener)
            }
            addView(button, LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL).apply { rightMargin = size * index })
        }
    }

    fun configTitle(title: CharSequence?) {
        titleView.text = title
    }

}
