/*
 * Builds the Pix details screen from the same layout resource as the confirm screen, attached to
 * the given parent at construction. The header holder and a details holder are created lazily on
 * first access. The details holder is bound to the confirm_view container of that shared layout,
 * so changes to that layout affect both screens.
 */
package com.didi.global.fintech.cashier.pix.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.global.fintech.cashier.core.view.GlobalCashierBaseView
import com.didi.global.fintech.cashier.pix.R
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixDetailsView
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixMainPresenter
import com.didi.global.fintech.cashier.ui.IGlobalCashierHeaderViewHolder
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixDetailsViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.GlobalCashierHeaderViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.GlobalCashierPixDetailsViewHolder

class GlobalCashierPixDetailsView(private val mContext: Context, parent: ViewGroup)
    : GlobalCashierBaseView<IGlobalCashierPixMainPresenter>(), IGlobalCashierPixDetailsView {

    private val mRootView: ViewGroup = LayoutInflater.from(mContext).inflate(R.layout.gcash_pix_confirm_layout,
        parent) as ViewGroup

    private val mHeaderViewHolder: IGlobalCashierHeaderViewHolder by lazy {
        GlobalCashierHeaderViewHolder.newInstance(mContext, mRootView.findViewById(R.id.header_view))
    }

    private val mDetailsViewHolder: IGlobalCashierPixDetailsViewHolder by lazy {
        // Built once on the first detailsView() call. It wraps the container with id confirm_view,
        // the only content container this class looks up besides header_view.
        GlobalCashierPixDetailsViewHolder.newInstance(mContext, mRootView.findViewById(R.id.confirm_view))
    }


    override fun detailsView(): IGlobalCashierPixDetailsViewHolder {
        return mDetailsViewHolder
    }

    override fun getView(): View? {
        return mRootView
    }

    override fun headerView(): IGlobalCashierHeaderViewHolder {
        return mHeaderViewHolder
    }

}
