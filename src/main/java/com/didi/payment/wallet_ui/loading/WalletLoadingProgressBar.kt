package com.didi.payment.wallet_ui.loading

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The kit's inline loading indicator: a spinning progress bar that shows while started and hides
 * when stopped.
 */
class WalletLoadingProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bar = ProgressBar(context).apply { isIndeterminate = true }

    init {
        addView(bar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        visibility = GONE
    }

    fun start() {
        visibility = VISIBLE
    }

    /** Starts; with [blockTouch] the bar also takes the touches meant for the views beneath it. */
    fun start(blockTouch: Boolean) {
        isClickable = blockTouch
        start()
    }

    fun stop() {
        visibility = GONE
    }

    val isLoading: Boolean get() = visibility == VISIBLE
}
