/*
 * Shows one line of Pix details text. The text is set only when the inflated root view is a
 * TextView; otherwise it is silently dropped.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

class GlobalCashierPixDetailsItemViewHolder(context: Context, parent: ViewGroup): GlobalCashierBaseViewHolder(context, parent) {

    override fun layout(): Int = R.layout.global_cashier_pix_details_item

    fun updateText(text: String?) {
        (mRootView as? TextView)?.text = text
    }
}
