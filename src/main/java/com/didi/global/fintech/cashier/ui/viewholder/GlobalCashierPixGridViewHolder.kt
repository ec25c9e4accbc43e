/*
 * Shows Pix banks as a four-column grid under two optional titles, with six placeholder cells set
 * at setup until updateItems supplies real data. initView must run before any other method,
 * because it binds the lateinit views and creates the adapter that updateItems and clickListener
 * use. The holder keeps its own copy of the last list in mData and gives that copy to the adapter.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.didi.global.fintech.cashier.base.ktx.ifElse
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixGridViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.adapter.PixBankGridAdapter

class GlobalCashierPixGridViewHolder constructor(context: Context, parent: ViewGroup) :
    GlobalCashierBaseViewHolder(context, parent), IGlobalCashierPixGridViewHolder {

    companion object {
        fun newInstance(context: Context, parent: ViewGroup) =
            GlobalCashierPixGridViewHolder(context, parent)
    }

    private lateinit var mTvOften: TextView
    private lateinit var mTvAll: TextView
    private lateinit var mRv: RecyclerView
    private lateinit var adapter: PixBankGridAdapter
    private val mData = mutableListOf<PixBankData>()
    private lateinit var mDivider: View

    override fun layout(): Int {
        return R.layout.global_cashier_layout_holder_rraymodel
    }

    override fun initView() {
        super.initView()
        mTvOften = getView(R.id.tvOnlineTxn2)
        mTvAll = getView(R.id.tvDetails2All)
        mRv = getView(R.id.rvDetailedList)
        mDivider = getView(R.id.ivSign)

        adapter = PixBankGridAdapter()
        // The span count is 4, so the six placeholders below fill one full row and half of a
        // second.
        mRv.layoutManager = GridLayoutManager(getContext(), 4)
        mRv.adapter = adapter

        // placeholder items shown until the real bank list arrives
        val holders = mutableListOf<PixBankData>()
        repeat(6) {
            holders.add(PixBankData.HOLDER)
        }
        adapter.update(holders)
    }

    override fun showAllTitle(show: Boolean) {
        mTvAll.visibility = ifElse(show, View.VISIBLE, View.GONE)
    }

    /**
     * The divider follows the often-used title, so hiding that title hides the divider as well.
     */
    override fun showOftenTitle(show: Boolean) {
        mTvOften.visibility = ifElse(show, View.VISIBLE, View.GONE)
        mDivider.visibility = ifElse(show, View.VISIBLE, View.GONE)
    }

    /**
     * The caller's list is copied into mData before the adapter is updated, so later changes to
     * the passed list do not reach mData.
     */
    override fun updateItems(list: MutableList<PixBankData>) {
        mData.clear()
        mData.addAll(list.toList())
        adapter.update(mData)
    }

    override fun clickListener(listener: (PixBankData) -> Unit) {
        adapter.setListener(listener)
    }

}
