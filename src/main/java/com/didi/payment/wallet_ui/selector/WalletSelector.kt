package com.didi.payment.wallet_ui.selector

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A view that is either open (chosen) or closed. A tap goes to the [OnSelectorClick] listener;
 * when it answers true the selector flips itself, when it answers false the listener has set
 * the state itself (with [toOpen] or [toClose]).
 */
abstract class WalletSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    var isSelect = false
        private set
    private var click: OnSelectorClick? = null

    init {
        setOnClickListener {
            if (click?.onClick(this) != false) {
                if (isSelect) toClose() else toOpen()
            }
        }
    }

    fun setOnSelectorClickListener(listener: OnSelectorClick?) {
        click = listener
    }

    fun toOpen() {
        isSelect = true
        invalidate()
    }

    fun toClose() {
        isSelect = false
        invalidate()
    }
}
