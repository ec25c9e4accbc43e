/*
 * A RecyclerView adapter that shows additional-info rows, each with a message and an amount.
 * updateData keeps only the items whose legal() is true and swaps them into the shared list before
 * a full redraw. Binding then reads that list by position and writes leftMessage and amount into
 * the row's two TextViews through the content extension.
 */
package com.didi.global.fintech.cashier.ui.dialog.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.global.fintech.cashier.lib.ui.kts.content
import com.didi.global.fintech.cashier.ui.dialog.AdditionalInfoItem

class AdditionalItemAdapter: RecyclerView.Adapter<AdditionalItemAdapter.ViewHolder>() {

    /**
     * Public and mutable; getItemCount and onBindViewHolder read it directly, so any outside edit
     * needs a matching notify call to keep the view in step.
     */
    var list: MutableList<AdditionalInfoItem?> = mutableListOf()

    // Keeps the current items when no legal item is supplied
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: MutableList<AdditionalInfoItem?>) {
        // The safe call turns a null entry into null, so `== true` drops it along with items whose
        // legal() is false; e.g. [a (legal), null, b (not legal)] leaves [a].
        val temp = data.filter {
            it?.legal() == true
        }
        if (temp.isNotEmpty()) {
            list.clear()
            list.addAll(temp)
            notifyDataSetChanged()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.global_cashier_item_additional_info, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // The element type still allows null, so a null entry at this position binds nothing.
        if (item != null) {
            holder.bind(item)
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val messageTv: TextView = itemView.findViewById(R.id.tv_message)
        private val amountTv: TextView = itemView.findViewById(R.id.tv_amount)

        fun bind(item: AdditionalInfoItem) {
            messageTv.content(item.leftMessage)
            amountTv.content(item.amount)
        }


    }

}
