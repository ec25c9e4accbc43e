package com.didi.payment.pix.utils

import android.view.View
import com.didi.payment.base.widget.DoubleCheckOnClickListener

fun View.click(block: (() -> Unit)?) {
    if (block != null) {
        // DoubleCheckOnClickListener filters repeated taps before running the block.
        this.setOnClickListener(object : DoubleCheckOnClickListener() {
            override fun doClick(v: View?) {
                block()
            }
        })
    } else {
        // A null block removes any existing click listener.
        this.setOnClickListener(null)
    }

}

/** The same as view.click(block), for callers that name the view first. */
@JvmName("clickView")
fun click(view: View?, block: (() -> Unit)?) {
    view?.click(block)
}
