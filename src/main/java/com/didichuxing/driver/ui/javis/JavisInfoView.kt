package com.didichuxing.driver.ui.javis

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The passenger's checks on the travel detail card when the trip gives no labels: the CPF check
 * and the bound card, each shown only when the trip names it. The row hides when neither is named.
 */
class JavisInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val cpfView = createItem()
    private val cardView = createItem()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun bindAuth(cpfAuth: String?, cardBind: String?) {
        setItem(cpfView, cpfAuth)
        setItem(cardView, cardBind)
        visibility = if (cpfView.visibility == VISIBLE || cardView.visibility == VISIBLE) VISIBLE else GONE
    }

    private fun createItem(): TextView {
        val item = TextView(context)
        item.textSize = 12f
        item.setPadding(0, 0, (8 * resources.displayMetrics.density).toInt(), 0)
        item.visibility = GONE
        addView(item)
        return item
    }

    private fun setItem(item: TextView, text: String?) {
        item.text = text
        item.visibility = if (TextUtils.isEmpty(text)) GONE else VISIBLE
    }
}
