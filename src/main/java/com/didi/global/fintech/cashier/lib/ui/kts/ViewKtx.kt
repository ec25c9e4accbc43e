/*
 * Adds View helpers that switch views between VISIBLE and GONE, show a TextView only when it has
 * non-blank text, and attach click listeners built on DoubleCheckOnClickListener.
 */
package com.didi.global.fintech.cashier.lib.ui.kts

import android.view.View
import android.widget.TextView

import com.didi.global.fintech.cashier.lib.ui.utils.DoubleCheckOnClickListener

internal fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * INVISIBLE and GONE both read as false here.
 */
internal val View.isVisible get() = visibility == View.VISIBLE


/**
 * 设置文本，为空时隐藏
 */
internal fun TextView.content(text: String?) {
    // Blank text hides the view but keeps its previous text.
    if (text.isNullOrBlank()) {
        this.visibility = View.GONE
    } else {
        this.text = text
        this.visibility = View.VISIBLE
    }
}

/**
 * 防多次点击扩展
 */
internal fun View.click(interval: Long = 3000, onClick: ((View?) -> Unit)?) {
    // A null onClick removes any existing listener.
    this.setOnClickListener(if (onClick == null) null else object : DoubleCheckOnClickListener(interval) {
        override fun doClick(v: View?) {
            onClick.invoke(v)
        }
    })
}
