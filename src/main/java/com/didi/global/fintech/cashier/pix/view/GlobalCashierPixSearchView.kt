/*
 * Builds the Pix bank search screen by inflating one layout and exposing its header, search input
 * and suggestion list as view holders, which callers reach through headerView, searchView and
 * suggestView. Each holder is created lazily on its first request and wraps the child found by id
 * in the root, so the layout must contain header_layout, search_layout and suggest_layout.
 */
package com.didi.global.fintech.cashier.pix.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.global.fintech.cashier.core.contract.IPresenter
import com.didi.global.fintech.cashier.core.contract.IView
import com.didi.global.fintech.cashier.core.view.GlobalCashierBaseView
import com.didi.global.fintech.cashier.pix.R
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixMainPresenter
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixSearchView
import com.didi.global.fintech.cashier.ui.IGlobalCashierHeaderViewHolder
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixSuggestViewHolder
import com.didi.global.fintech.cashier.ui.IGlobalCashierSearchViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.GlobalCashierHeaderViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.GlobalCashierPixSuggestViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.GlobalCashierSearchViewHolder

class GlobalCashierPixSearchView(
    private val mContext: Context,
    parent: ViewGroup
) : GlobalCashierBaseView<IGlobalCashierPixMainPresenter>(), IGlobalCashierPixSearchView {
    /**
     * Because parent is non-null, inflate attaches the layout to parent and returns parent itself.
     * This field, getView, the id lookups and the background color therefore all refer to parent,
     * not to the layout's own top view.
     */
    private val mRootView: ViewGroup =
        LayoutInflater.from(mContext).inflate(R.layout.global_cashier_pix_search_view, parent) as ViewGroup

    // header
    private val mHeaderViewHolder: IGlobalCashierHeaderViewHolder by lazy {
        GlobalCashierHeaderViewHolder.newInstance(mContext, mRootView.findViewById(R.id.header_layout))
    }

    // search 输入框
    private val mSearchViewHolder: IGlobalCashierSearchViewHolder by lazy {
        GlobalCashierSearchViewHolder.newInstance(mContext, mRootView.findViewById(R.id.search_layout))
    }

    // 推荐列表
    private val mSuggestViewHolder: IGlobalCashierPixSuggestViewHolder by lazy {
        GlobalCashierPixSuggestViewHolder.newInstance(mContext, mRootView.findViewById(R.id.suggest_layout))
    }

    override fun bindPresenter(presenter: IPresenter<out IView>) {
        super.bindPresenter(presenter)
        // The color is set after the base binding, so the root only gets it once a presenter is
        // bound.
        mRootView.setBackgroundColor(Color.parseColor("#F3F4F5"))
    }

    override fun getView(): View? = mRootView

    override fun headerView(): IGlobalCashierHeaderViewHolder = mHeaderViewHolder

    override fun searchView(): IGlobalCashierSearchViewHolder = mSearchViewHolder

    override fun suggestView(): IGlobalCashierPixSuggestViewHolder = mSuggestViewHolder
}
