package com.didi.payment.wallet_ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * The kit's button that waits for a request: while loading it shows a waiting mark in place of
 * its text and takes no taps; stopping gives the text back.
 */
class WalletLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WalletButton(context, attrs, defStyleAttr) {

    private var textBeforeLoading: CharSequence? = null

    var isLoading: Boolean = false
        private set

    fun startLoading() {
        if (isLoading) return
        textBeforeLoading = text
        isLoading = true
        text = "…"
    }

    fun stopLoading() {
        if (!isLoading) return
        isLoading = false
        text = textBeforeLoading
    }

    override fun performClick(): Boolean = if (isLoading) false else super.performClick()

    override fun onTouchEvent(event: MotionEvent): Boolean = if (isLoading) true else super.onTouchEvent(event)
}
