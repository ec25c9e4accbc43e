package com.didiglobal.biz.soltetix.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide

/** One line of an order's extra info (a reward or a short tip): an optional icon and its text. */
class ExtraInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val icon = ImageView(context)
    private val text = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = (16 * resources.displayMetrics.density).toInt()
        addView(icon, LayoutParams(size, size).apply { marginEnd = size / 2 })
        text.setTextColor(0xFF444444.toInt())
        text.textSize = 14f
        addView(text)
    }

    fun setData(iconUrl: String, title: String) {
        text.text = title
        if (TextUtils.isEmpty(iconUrl)) {
            icon.visibility = GONE
        } else {
            icon.visibility = VISIBLE
            Glide.with(context).load(iconUrl).into(icon)
        }
    }
}
