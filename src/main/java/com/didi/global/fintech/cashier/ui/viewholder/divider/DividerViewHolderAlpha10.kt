/*
 * Thin divider row for the cashier list. It only names its layout through layout() and leaves
 * initView() empty, because the divider has nothing to bind.
 */
package com.didi.global.fintech.cashier.ui.viewholder.divider

import android.content.Context
import android.view.ViewGroup

import com.didi.global.fintech.cashier.ui.viewholder.GlobalCashierBaseViewHolder

class DividerViewHolderAlpha10(context: Context, parent: ViewGroup): GlobalCashierBaseViewHolder(context, parent) {

    override fun initView() {
    }

    override fun layout(): Int {
        return R.layout.divider_view_holder_alpha_10
    }

    companion object {
        fun newInstance(context: Context, parent: ViewGroup) = DividerViewHolderAlpha10(context, parent)
    }
}
