package com.didi.global.fintech.cashier.ui.viewholder

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.didi.global.fintech.cashier.ui.IFastPayHeaderViewHolder
import com.didi.global.fintech.cashier.ui.IGlobalCashierHeaderViewHolder

/** A cashier page's header: a back button and the page's title. */
class GlobalCashierHeaderViewHolder(context: Context, parent: ViewGroup) :
    GlobalCashierBaseViewHolder(context, parent), IGlobalCashierHeaderViewHolder, IFastPayHeaderViewHolder {

    companion object {
        fun newInstance(context: Context, parent: ViewGroup): GlobalCashierHeaderViewHolder =
            GlobalCashierHeaderViewHolder(context, parent)
    }

    private lateinit var mBack: ImageView
    private lateinit var mTitle: TextView

    override fun layout(): Int = R.layout.global_cashier_header_layout

    override fun initView() {
        super.initView()
        mBack = getView(R.id.iv_header_back)
        mTitle = getView(R.id.tv_header_title)
    }

    /** The back button runs [block]; the title shows [type] (left as it is when null). */
    override fun updateHeaderInfo(block: () -> Unit, type: String?) {
        mBack.setOnClickListener { block() }
        type?.let { mTitle.text = it }
    }
}
