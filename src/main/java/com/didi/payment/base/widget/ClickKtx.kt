package com.didi.payment.base.widget

import android.view.View

/**
 * Runs action on a click of the view, ignoring repeated taps (see DoubleCheckOnClickListener); a
 * null action takes the view's click listener away.
 */
fun View?.click(action: ((View) -> Unit)?) {
    this?.setOnClickListener(if (action == null) null else object : DoubleCheckOnClickListener() {
        override fun doClick(v: View) = action(v)
    })
}

@JvmName("clickOn")
fun click(itemView: View?, action: (View) -> Unit) = itemView.click(action)
