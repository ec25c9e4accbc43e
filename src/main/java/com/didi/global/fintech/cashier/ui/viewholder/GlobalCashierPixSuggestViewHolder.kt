/*
 * Shows suggested Pix banks in a plain vertical list, using the same layout and list adapter as
 * the sectioned bank list but without an item decoration or section lookup. initView binds the
 * list and adapter and must run before updateItems or clickListener.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.didi.global.fintech.cashier.ui.IGlobalCashierPixSuggestViewHolder
import com.didi.global.fintech.cashier.ui.PixBankClickListener
import com.didi.global.fintech.cashier.ui.viewholder.adapter.PixBankListAdapter
import com.didi.global.fintech.cashier.ui.widget.indexview.GlobalCashierSectionWrapper

class GlobalCashierPixSuggestViewHolder constructor(context: Context, parent: ViewGroup) :
    GlobalCashierBaseViewHolder(context, parent), IGlobalCashierPixSuggestViewHolder {

    companion object {
        fun newInstance(context: Context, parent: ViewGroup) =
            GlobalCashierPixSuggestViewHolder(context, parent)
    }

    private lateinit var mRv: RecyclerView
    private lateinit var mAdapter: PixBankListAdapter
    private val mData = mutableListOf<PixBankData>()

    override fun layout(): Int {
        return R.layout.global_cashier_layout_holder_banklistmodel
    }

    override fun initView() {
        super.initView()
        mRv = getView(R.id.bankList)
        mAdapter = PixBankListAdapter()
        mRv.layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        mRv.adapter = mAdapter

    }

    /**
     * Each item is wrapped with its group as the key, in input order. Unlike the full bank list,
     * the section keys are not returned to the caller.
     */
    override fun updateItems(list: List<PixBankData>) {
        mData.clear()
        mData += list.toList()
        val sections = mutableListOf<GlobalCashierSectionWrapper<PixBankData?>>()
        mData.forEach {
            sections += GlobalCashierSectionWrapper(it.group, it)
        }
        mAdapter.update(sections)

    }

    override fun clickListener(listener: PixBankClickListener) {
        mAdapter.setListener(listener)
    }

}
