/*
 * Keeps the bank entries for a grid and shares one click listener with every cell. update replaces
 * all entries and redraws the whole grid. The listener is read at bind time, so cells bound before
 * setListener keep the old listener until they are bound again.
 */
package com.didi.global.fintech.cashier.ui.viewholder.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

class PixBankGridAdapter() : RecyclerView.Adapter<PixBankGridItemViewHolder>() {

    private val mData: MutableList<PixBankData> = mutableListOf()
    private var mClickListener: ((PixBankData) -> Unit)? = null

    fun update(data: List<PixBankData>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PixBankGridItemViewHolder, position: Int) {
        holder.bind(mData[position], mClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PixBankGridItemViewHolder {
        return PixBankGridItemViewHolder.newInstance(parent)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setListener(listener: (PixBankData) -> Unit) {
        mClickListener = listener
    }
}
