package com.didi.payment.pix.newlimit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.pix.R
import com.didi.payment.pix.contacts.vm.model.PayeeItem
import com.didi.payment.pix.utils.click

/**
 * The payees paid before on the add-trust page: a row per key, a group row for a payee with several
 * keys that unfolds into its keys' rows below it.
 */
open class PixPayeeHistoryAdapter(context: Context, private val listener: ContactItemListener) :
    RecyclerView.Adapter<PixPayeeHistoryAdapter.PayeeViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val items = ArrayList<PayeeItem>()

    interface ContactItemListener {
        fun onContactItemClick(item: PayeeItem?)

        /** The last row came into view. */
        fun onLastItemVisible()
    }

    fun appendData(list: List<PayeeItem>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /** Removes all rows. */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /** Shows the keys' rows of the group row [item] below it. */
    fun expandChildItems(item: PayeeItem?) {
        val index = items.indexOf(item ?: return)
        if (index < 0 || item.displayStyle == 1) {
            return
        }
        item.displayStyle = 1
        items.addAll(index + 1, item.children)
        notifyItemChanged(index)
        notifyItemRangeInserted(index + 1, item.children.size)
    }

    /** Hides the keys' rows of the group row [item]. */
    fun foldGroupItem(item: PayeeItem) {
        val index = items.indexOf(item)
        if (index < 0 || item.displayStyle != 1) {
            return
        }
        item.displayStyle = 0
        items.subList(index + 1, index + 1 + item.children.size).clear()
        notifyItemChanged(index)
        notifyItemRangeRemoved(index + 1, item.children.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayeeViewHolder {
        return PayeeViewHolder(inflater.inflate(R.layout.wallet_pix_payee_history_item, parent, false))
    }

    override fun onBindViewHolder(holder: PayeeViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        holder.itemView.click { listener.onContactItemClick(item) }
        if (position == items.size - 1) {
            listener.onLastItemVisible()
        }
    }

    class PayeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameTv: TextView = itemView.findViewById(R.id.tv_name)
        private val descTv: TextView = itemView.findViewById(R.id.tv_desc)
        private val arrowTv: TextView = itemView.findViewById(R.id.tv_arrow)

        fun bind(item: PayeeItem) {
            if (item.isCanExpand) {
                nameTv.text = item.name
                descTv.text = item.showCpf
                arrowTv.text = if (item.displayStyle == 1) "\u25B2" else "\u25BC"
            } else {
                // A key row below its group row shows the key; a payee's only key shows the name too.
                nameTv.text = item.name
                descTv.text = listOfNotNull(item.showKey, item.pspName).joinToString(" \u00B7 ")
                arrowTv.text = "\u203A"
            }
        }
    }
}
