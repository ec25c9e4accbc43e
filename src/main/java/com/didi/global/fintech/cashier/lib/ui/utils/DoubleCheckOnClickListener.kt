package com.didi.global.fintech.cashier.lib.ui.utils

import android.os.SystemClock
import android.view.View

/**
 * A click listener that passes a click on to [doClick] only when [interval] ms have gone by since
 * the last one it passed.
 */
abstract class DoubleCheckOnClickListener(private val interval: Long) : View.OnClickListener {
    private var last = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (last != 0L && now - last < interval) return
        last = now
        doClick(v)
    }

    abstract fun doClick(v: View?)
}
