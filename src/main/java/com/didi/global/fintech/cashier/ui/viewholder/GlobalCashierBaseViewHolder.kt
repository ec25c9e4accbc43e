package com.didi.global.fintech.cashier.ui.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.global.fintech.cashier.ui.IGlobalCashierBaseViewHolder

/**
 * Base of the cashier's view holders: on construction it inflates [layout] into the parent, adds it
 * there and runs [initView], so a holder is ready as soon as it is built.
 */
abstract class GlobalCashierBaseViewHolder(private val mContext: Context, parent: ViewGroup) :
    IGlobalCashierBaseViewHolder {

    protected val mRootView: View = LayoutInflater.from(mContext).inflate(layout(), parent, false)

    init {
        parent.addView(mRootView)
        initView()
    }

    abstract fun layout(): Int

    open fun initView() {
    }

    fun getContext(): Context = mContext

    fun <T : View> getView(id: Int): T = mRootView.findViewById(id)

    override fun visible(show: Boolean) {
        mRootView.visibility = if (show) View.VISIBLE else View.GONE
    }
}
