/*
 * Builds the Pix confirmation screen by inflating its layout into the given parent. It exposes a
 * header holder and a confirm holder, each created lazily from a container looked up in that
 * parent on first access. bindPresenter runs the base binding and then sets the background of the
 * parent, since that inflate overload returns the parent it attached to.
 */
package com.didi.global.fintech.cashier.pix.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.global.fintech.cashier.core.contract.IPresenter
import com.didi.global.fintech.cashier.core.contract.IView
import com.didi.global.fintech.cashier.core.view.GlobalCashierBaseView
import com.didi.global.fintech.cashier.pix.R
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixConfirmView
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixMainPresenter
import com.didi.global.fintech.cashier.ui.IGlobalCashierHeaderViewHolder
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixConfirmViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.GlobalCashierHeaderViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.GlobalCashierPixConfirmViewHolder

class GlobalCashierPixConfirmView(private val mContext: Context, parent: ViewGroup)
    : GlobalCashierBaseView<IGlobalCashierPixMainPresenter>(), IGlobalCashierPixConfirmView {

    private val mRootView: ViewGroup = LayoutInflater.from(mContext).inflate(R.layout.gcash_pix_confirm_layout,
        parent) as ViewGroup

    /**
     * The header_view lookup happens only when headerView() is first called, so the layout is
     * already attached by then through the property initializer above.
     */
    private val mHeaderViewHolder: IGlobalCashierHeaderViewHolder by lazy {
        GlobalCashierHeaderViewHolder.newInstance(mContext, mRootView.findViewById(R.id.header_view))
    }

    /**
     * Created once on the first confirmView() call and reused afterwards.
     */
    private val mConfirmViewHolder: IGlobalCashierPixConfirmViewHolder by lazy {
        GlobalCashierPixConfirmViewHolder.newInstance(mContext, mRootView.findViewById(R.id.confirm_view))
    }

    @SuppressLint("ResourceAsColor")
    override fun bindPresenter(presenter: IPresenter<out IView>) {
        super.bindPresenter(presenter)
        mRootView.setBackgroundColor(Color.parseColor("#F3F4F5"))
    }

    override fun confirmView(): IGlobalCashierPixConfirmViewHolder {
        return mConfirmViewHolder
    }

    override fun getView(): View? {
        return mRootView
    }

    override fun headerView(): IGlobalCashierHeaderViewHolder {
        return mHeaderViewHolder
    }

}
