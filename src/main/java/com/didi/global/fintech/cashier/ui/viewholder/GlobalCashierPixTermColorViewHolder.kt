/*
 * Wraps a single text view as an underlined, clickable term line. updateText returns the holder so
 * the call can be chained with listener.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.content.Context
import android.graphics.Paint
import android.view.ViewGroup
import android.widget.TextView

import com.didi.global.fintech.cashier.lib.ui.kts.click

class GlobalCashierPixTermColorViewHolder(context: Context, parent: ViewGroup) :
    GlobalCashierBaseViewHolder(context, parent) {

    override fun layout(): Int {
        return R.layout.global_cashier_layout_holder_rraymodel_desc0
    }

    fun listener(block: (() -> Unit)?) {
        // The click handler is set on the root view even when block is null, and in that case it
        // does nothing.
        mRootView.click {
            block?.invoke()
        }
    }

    /**
     * Both steps do nothing if the root view is not a TextView. The underline is ORed into the
     * paint flags, so other flags stay and repeated calls leave it set once.
     */
    fun updateText(text: String?): GlobalCashierPixTermColorViewHolder {
        (mRootView as? TextView)?.paint?.apply {
            // Adds underline to the existing paint flags.
            flags = flags or Paint.UNDERLINE_TEXT_FLAG //下划线
        }
        (mRootView as? TextView)?.text = text
        return this
    }
}
