/*
 * Builds the Pix copy-code screen, attaching its layout to the given parent at construction. The
 * header and copy-code holders are created lazily, each from its container in that parent, on the
 * first call to headerView() or copyView(). Unlike the bank and confirm views, it does not
 * override bindPresenter, so no background is set here.
 */
package com.didi.global.fintech.cashier.pix.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.global.fintech.cashier.core.view.GlobalCashierBaseView
import com.didi.global.fintech.cashier.pix.R
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixCopyPresenter
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixCopyView
import com.didi.global.fintech.cashier.ui.IGlobalCashierHeaderViewHolder
import com.didi.global.fintech.cashier.ui.IPixCopyCodeViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.GlobalCashierHeaderViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.PixCopyCodeViewHolder

class GlobalCashierPixCopyView(private val mContext: Context, parent: ViewGroup)
    : GlobalCashierBaseView<IGlobalCashierPixCopyPresenter>(), IGlobalCashierPixCopyView {

    /**
     * mRootView is the parent itself, because inflate with a non-null parent attaches the layout
     * and returns that parent.
     */
    private val mRootView: ViewGroup = LayoutInflater.from(mContext).inflate(R.layout.gcash_pix_copy_layout, parent) as ViewGroup

    private val mHeaderViewHolder: IGlobalCashierHeaderViewHolder by lazy {
        GlobalCashierHeaderViewHolder.newInstance(mContext, mRootView.findViewById(R.id.header_view))
    }

    private val mCopyViewHolder: IPixCopyCodeViewHolder by lazy {
        PixCopyCodeViewHolder.newInstance(mContext, mRootView.findViewById(R.id.copy_view))
    }

    override fun copyView(): IPixCopyCodeViewHolder {
        return mCopyViewHolder
    }

    override fun getView(): View? {
        return mRootView
    }

    override fun headerView(): IGlobalCashierHeaderViewHolder {
        return mHeaderViewHolder
    }

}
