/*
 * Builds a grouped bank list on top of GlobalCashierAbsGroupAdapter, whose entries it reads as
 * GlobalCashierSectionWrapper values. Each position maps to view type 0 for a bank or 1 for the
 * placeholder entry. Only bank rows are bound, and they receive the data and the current listener.
 */
package com.didi.global.fintech.cashier.ui.viewholder.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.global.fintech.cashier.base.ktx.ifElse
import com.didi.global.fintech.cashier.ui.PixBankClickListener
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData
import com.didi.global.fintech.cashier.ui.widget.indexview.GlobalCashierAbsGroupAdapter
import com.didi.global.fintech.cashier.ui.widget.indexview.GlobalCashierSectionWrapper

class PixBankListAdapter :
    GlobalCashierAbsGroupAdapter<PixBankData>() {

    private var mClickListener: PixBankClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 gets the empty holder.
        return if (viewType == 0) PixBankListItemViewHolder.newInstance(parent)
        else PixBankListEmptyViewHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: PixBankData?) {
        // Empty holders are not bound, so the placeholder row shows only its inflated layout.
        if (holder is PixBankListItemViewHolder) {
            holder.bind(data, mClickListener)
        }
    }

    // 0 for a bank item, 1 for the placeholder entry
    override fun getItemViewType(position: Int): Int {
        // The cast expects the entry at every position asked for to be a
        // GlobalCashierSectionWrapper, and any other type throws a ClassCastException.
        return ifElse(
            (mData[position] as GlobalCashierSectionWrapper).data != PixBankData.HOLDER,
            0,
            1
        )
    }

    fun setListener(mClickListener: PixBankClickListener?) {
        this.mClickListener = mClickListener
    }
}
