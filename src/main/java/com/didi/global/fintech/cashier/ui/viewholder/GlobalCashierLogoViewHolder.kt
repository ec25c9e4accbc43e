/*
 * Supplies a static logo layout for the cashier screen and binds no views or data of its own.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.content.Context
import android.view.ViewGroup
import com.didi.global.fintech.cashier.ui.IGlobalCashierLogoViewHolder

class GlobalCashierLogoViewHolder(
    context: Context,
    parent: ViewGroup
) : GlobalCashierBaseViewHolder(context, parent), IGlobalCashierLogoViewHolder {

    override fun layout(): Int {
        return R.layout.global_cashier_view_logo
    }

    /**
     * Only delegates to the base setup, because this layout needs no view lookups.
     */
    override fun initView() {
        super.initView()
    }

    companion object {
        fun newInstance(context: Context, parent: ViewGroup): GlobalCashierLogoViewHolder {
            return GlobalCashierLogoViewHolder(context, parent)
        }
    }
}
