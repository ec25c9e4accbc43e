/*
 * Shows plain term text in a root TextView, with no underline or click handling.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

class GlobalCashierPixTermGrayViewHolder constructor(context: Context, parent: ViewGroup) :
    GlobalCashierBaseViewHolder(context, parent) {

    override fun layout(): Int {
        return R.layout.global_cashier_layout_holder_rraymodel_desc1
    }

    /**
     * This does nothing if the root view is not a TextView, and a null text clears what is shown.
     */
    fun updateText(text: String?) {
        (mRootView as? TextView)?.text = text
    }
}
