/*
 * Shows a circular progress indicator with a text label, bound from the layout resource by the
 * base holder's initView flow. updatePercent pushes a percentage and caption into the bound view,
 * so it must run only after initView has assigned the circle field.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.content.Context
import android.view.ViewGroup
import com.didi.global.fintech.cashier.lib.ui.kts.content
import com.didi.global.fintech.cashier.ui.IGlobalCashierLoadingCircleViewHolder
import com.didi.payment.base.widget.CircleLoadingView

class GlobalCashierLoadingCircleViewHolder(
    context: Context,
    parent: ViewGroup
) : GlobalCashierBaseViewHolder(context, parent),
    IGlobalCashierLoadingCircleViewHolder {

    /**
     * Assigned only in initView; reading it earlier throws an uninitialized-property exception.
     */
    lateinit var circle: CircleLoadingView

    companion object {
        fun newInstance(context: Context, parent: ViewGroup): GlobalCashierLoadingCircleViewHolder {
            return GlobalCashierLoadingCircleViewHolder(context, parent)
        }
    }

    override fun layout(): Int {
        return R.layout.global_cashier_view_loading_circle
    }

    override fun initView() {
        super.initView()
        circle = getView(R.id.circle) as CircleLoadingView
    }

    override fun updatePercent(percent: Double, content: String) {
        // The fraction is truncated, not rounded, so 45.9 becomes 45.
        circle.setProgress(percent.toInt())
        circle.content(content)
    }
}
